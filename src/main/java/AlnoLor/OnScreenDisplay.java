/*
 * Shows a text file full screen in a read-only styled text pane and keeps it in step with text
 * that arrives over UDP. At construction, createTextPane reads Files/Font_Config.txt and
 * Files/Text_display.txt under the working directory. It gives each text line a named style and
 * the config line that governs it, then fills the pane. A java.util.Timer then posts a redraw to
 * the Swing event thread every 5000 ms; the redraw rereads the text file, cuts each line to a
 * character limit for its font, and reinserts the lines. A separate thread loops forever: it
 * receives one datagram at a time on port 7000 and overwrites the text file with it, so the next
 * redraw shows the new text. The file is the only link between the receiver thread and the
 * display, and every redraw reuses the per-line arrays filled at startup.
 */
package AlnoLor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.TimerTask;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * The frame whose constructor does all the setup. The style names that addStylesToDocument
 * registers are the keys stored in initStyles_font and looked up again whenever lines are
 * inserted.
 */
public class OnScreenDisplay extends javax.swing.JFrame {
    static String Font_style_effect= "Orange35Plain";
    /**
     * The one font family set on the default style, and so on every registered style.
     * createTextPane replaces it with field 1 of the last config line that has at least five
     * fields; the redraw never changes it.
     */
    static String Font_family= "Courier New";
    
    /**
     * Style name per text line, where the index is the line number minus one. The array length of
     * 200 caps every read loop, so lines after the 200th are never shown.
     */
    String[] initStyles_font = new String[200];
    /**
     * Display text per line, each entry ending in a newline so that it fills one line of the pane.
     */
    String[] initString_font = new String[200];
    String[] initStrLim_font = new String[200];
    /**
     * The raw config line that governs each text line, or an empty string for lines before the
     * first entry. The redraw splits it on colons again to pick that line's character limit.
     */
    String[] initStyles_font_config = new String[200];
    /**
     * The character limit chosen for the line being processed, written anew for each line in the
     * redraw loop.
     */
    static int String_length_limit_of_characters = 0;
    /**
     * Positions of config fields 1 and 2 in the two vectors, or -1 if the value isn't listed.
     * These are static and keep the previous line's values when a config has fewer than five
     * fields, which is why the limit check tests the field count before the indices.
     */
    static int index_of_vec_font_family_name =0;
    static int index_of_vec_font_family_size =0;
    /**
     * Known families and sizes. A value's position selects the row (family, 6 entries) and column
     * (size, 5 entries) of the Char_ tables, so the order here must match the tables.
     */
    static Vector vec_Font_family_name = new Vector();
    static Vector vec_Font_family_size = new Vector();
    
    /**
     * Maximum characters per line for bold text. The row is the family index and the column the
     * size index. For example, Consolas is index 2 and "55" is index 2, so the limit is
     * Char_bold[2][2] = 33.
     */
    static int[][] Char_bold = { { 22, 25, 32, 40, 50 },{ 21, 24, 30, 37, 48 },{ 22, 26, 33, 40, 53 },
                                { 22, 25, 32, 40, 50 },{ 22, 25, 32, 40, 50 },{ 22, 25, 32, 40, 50 } };
    /**
     * Same layout as Char_bold, used when config field 4 equals "Italic" in any letter case.
     */
    static int[][] Char_italic = { { 25, 28, 36, 43, 56 },{ 21, 24, 30, 37, 48 },{ 22, 26, 33, 40, 53 },
                                { 25, 28, 36, 43, 56 },{ 25, 28, 36, 43, 56 },{ 25, 28, 36, 43, 56 } };
    /**
     * Same layout, used when field 4 is neither Bold nor Italic.
     */
    static int[][] Char_plain = { { 25, 28, 36, 43, 56 },{ 21, 24, 30, 37, 48 },{ 22, 26, 33, 40, 53 },
                                { 25, 28, 36, 43, 56 },{ 25, 28, 36, 43, 56 },{ 25, 28, 36, 43, 56 } };
    /**
     * Raised by one at the end of each redraw pass.
     */
    static int refresh_number = 1;
    /**
     * Number of lines read by the current redraw pass. It is reset to 0 at the start of each pass
     * and then bounds the insertion loop.
     */
    static int line_counter_ftext = 0;
    
    
    /**
     * The constructor builds the widgets, loads the files into a new pane, starts the timer and
     * the UDP thread, and then shows the frame. When the constructor is run from main it runs on
     * the event thread, so the first redraw, which the timer posts with invokeLater, waits until
     * construction is done.
     */
    public OnScreenDisplay() {
        initComponents();
        // This order defines the Char_ row indices: BatangChe 0, Courier New 1, Consolas 2,
        // DotumChe 3, GulimChe 4, GungsuhChe 5. indexOf compares with equals, so config field 1
        // must match exactly, case included.
        vec_Font_family_name.add("BatangChe");    vec_Font_family_name.add("Courier New");        vec_Font_family_name.add("Consolas");     vec_Font_family_name.add("DotumChe");
        vec_Font_family_name.add("GulimChe");     vec_Font_family_name.add("GungsuhChe");          
        
        // This order defines the Char_ column indices, "80" 0 through "35" 4. Sizes are compared
        // as strings, so a value such as "055" finds no match and gives -1.
        vec_Font_family_size.add("80");           vec_Font_family_size.add("70");                  vec_Font_family_size.add("55");           vec_Font_family_size.add("45");
        vec_Font_family_size.add("35");
       
        // The pane built from the files replaces jTextPane1 as the scroll pane's view. RefreshText
        // captures this local, so every redraw writes into this same pane.
        JTextPane textPane = createTextPane();
        textPane.setBackground(Color.LIGHT_GRAY);
        textPane.setEditable(false);
        jScrollPane1.setViewportView(textPane);
        
               
        java.util.Timer timer = new java.util.Timer();
        // One redraw pass: read the text file, work out each line's style and length limit, then
        // rebuild the document. It always runs on the event thread because the timer task only
        // posts it there.
        class RefreshText implements Runnable{
                @Override
                public void run() {
                    System.out.println("Hello World!");
                    // Emptying the document first means each pass rebuilds the pane from the file
                    // alone, rather than appending to the previous pass.
                    textPane.setText("");
                    
                    String path1 = "";
                    try {
                          path1 = new File( "." ).getCanonicalPath();
                    } catch (IOException ex) {
                          Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                    }
                   
                    System.out.println("JAVA 31 1");
                    String filepath_text1;                    
                    FileInputStream fstream_ftext1 = null;
                    String line_total_ftext;
                    String line_total_ftext_substr;                    
                    String str_font_limit_identify;                    
                    String[] str_font_limit_identify_split;
                   
                    // This is the same file the UDP thread overwrites, so a redraw after a
                    // datagram arrives shows that datagram's text.
                    filepath_text1 = path1 +"/Files/Text_display.txt";
                    
                    try {
                        fstream_ftext1 = new FileInputStream(filepath_text1);
                    } catch (FileNotFoundException ex) {
                        Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    
                    System.out.println("JAVA 31 2");
                    // When the file can't be opened, the reader reads an empty stream, so no lines
                    // are read and the pane stays empty for this pass.
                    DataInputStream in_ftext1 = new DataInputStream(fstream_ftext1 != null ? fstream_ftext1 : InputStream.nullInputStream());
                    BufferedReader br_ftext1 = new BufferedReader(new InputStreamReader(in_ftext1));
                    
                    try {
                       line_total_ftext = "";
                       line_counter_ftext = 0;
                       // Reading stops at 200 lines or at end of file, whichever comes first.
                       while (line_counter_ftext < initString_font.length && (line_total_ftext = br_ftext1.readLine()) != null) {
                            // Slots are empty only for lines beyond the count read at startup.
                            // They are filled once from the line before them and then stay filled
                            // for later passes, because the arrays are fields.
                            if(initStyles_font_config[line_counter_ftext] == null){
                                // Lines without their own config entry keep the last style
                                if(line_counter_ftext > 0){
                                    initStyles_font_config[line_counter_ftext] = initStyles_font_config[line_counter_ftext - 1];
                                    initStyles_font[line_counter_ftext] = initStyles_font[line_counter_ftext - 1];
                                }else{
                                    // An empty config splits into one empty field, so this line
                                    // takes the uncut branch below.
                                    initStyles_font_config[line_counter_ftext] = "";
                                    initStyles_font[line_counter_ftext] = Font_style_effect;
                                }
                            }
                            str_font_limit_identify = initStyles_font_config[line_counter_ftext];                             
                            // A full entry such as "2:Consolas:55:Green:Bold" splits into five
                            // fields: line number, family, size, colour, style.
                            str_font_limit_identify_split = str_font_limit_identify.split(":");
                            System.out.println("JAVA line_total_ftext: "+line_total_ftext);                            
                            System.out.println("JAVA str_font_limit_identify_split: "+str_font_limit_identify_split.length);
                            // Only entries with all five fields are looked up, using field 1 for
                            // the family row and field 2 for the size column.
                            if(str_font_limit_identify_split.length > 4){
                               index_of_vec_font_family_name = vec_Font_family_name.indexOf(str_font_limit_identify_split[1]);
                               index_of_vec_font_family_size = vec_Font_family_size.indexOf(str_font_limit_identify_split[2]);                          
                            }
                            System.out.println("JAVA index_1: "+index_of_vec_font_family_name+"__"+index_of_vec_font_family_size);
                            // With a short config, or a family or size missing from the vectors,
                            // the limit becomes the line's own length, so the line is shown whole.
                            if(str_font_limit_identify_split.length <= 4 || index_of_vec_font_family_name < 0 || index_of_vec_font_family_size < 0){
                                  String_length_limit_of_characters = line_total_ftext.length();
                             }else if(str_font_limit_identify_split[4].equalsIgnoreCase("Bold")){
                                  String_length_limit_of_characters = Char_bold[index_of_vec_font_family_name][index_of_vec_font_family_size];
                                  System.out.println("JAVA index_2 IF");
                             }else if (str_font_limit_identify_split[4].equalsIgnoreCase("Italic")){
                                  String_length_limit_of_characters = Char_italic[index_of_vec_font_family_name][index_of_vec_font_family_size];
                                  System.out.println("JAVA index_2 IF");
                             }else{
                                  String_length_limit_of_characters = Char_plain[index_of_vec_font_family_name][index_of_vec_font_family_size];
                                  System.out.println("JAVA index_2 IF");
                             }
                             System.out.println("JAVA index_2 String_length_limit_of_characters: "+String_length_limit_of_characters+"__"+line_counter_ftext);
                                line_total_ftext_substr = "";
                                // Cut the line to the character limit of its font
                                if(String_length_limit_of_characters > line_total_ftext.length()){
                                     line_total_ftext_substr = line_total_ftext;                                    
                                }else{
                                     // A 40-character line under limit 33 keeps its first 33
                                     // characters. A limit equal to the length also lands here and
                                     // keeps the whole line.
                                     line_total_ftext_substr = line_total_ftext.substring(0, String_length_limit_of_characters);
                                }                                
                                // The newline is appended because readLine strips it. Without it,
                                // all lines would run together on one pane line.
                                initString_font[line_counter_ftext] = line_total_ftext_substr+"\n";
                                
                                System.out.println("JAVA 31 2_1 line_counter_ftext: "+line_counter_ftext);
                                line_counter_ftext++;
                           }
                       
                    } catch (IOException ex) {
                        Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                    }

                    System.out.println("JAVA 31 3");
                    StyledDocument doc = textPane.getStyledDocument();
                    // The styles are registered before insertion so that getStyle can find every
                    // name stored in initStyles_font.
                    addStylesToDocument(doc, Font_family);                     
                    System.out.println("JAVA 31 3_1");
                    System.out.println("JAVA 31 3_1 line_counter_ftext: "+line_counter_ftext);
                    System.out.println("JAVA 31 3_1 line_counter_ftext: "+doc.getLength());
                    for (int i = 0; i < line_counter_ftext; i++) {
                         try{
                             // Inserting at the current end keeps the lines in file order. Each
                             // line takes the style registered under its stored name.
                             doc.insertString(doc.getLength(), initString_font[i], doc.getStyle(initStyles_font[i]));                                                      
                         }catch (BadLocationException ex) {
                             Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                         }
                    }
                    System.out.println("JAVA 31 4");
                    try {
                                // Closing the DataInputStream also closes the file stream it
                                // wraps. When the file was missing, this closes the empty stream
                                // instead.
                                in_ftext1.close();
                    } catch (IOException ex) {
                         Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    System.out.println("JAVA 31 5");
                    textPane.setBackground(Color.LIGHT_GRAY);
                    textPane.setEditable(false);
                    System.out.println("JAVA 31 6");
                    refresh_number++; 
                    System.out.println("JAVA 31 7");
                }
        }
        // The first run is immediate, then one every 5000 ms. The timer's own thread only queues
        // RefreshText and never touches the pane.
        timer.schedule(new TimerTask(){ @Override public void run(){ java.awt.EventQueue.invokeLater(new RefreshText()); } }, 0, 5000); //delay in milliseconds, the refresh runs on the event thread
        // The receiver thread. Each loop binds the port, waits for one datagram, rewrites the text
        // file with it, and closes the socket, then starts over.
        Thread thread = new Thread(){  
              public void run(){
                    System.out.println("Thread Running");
                    while(true)
                    {   
                        System.out.println("Thread Running 1");
                        DatagramSocket datagramSocket = null;
                        byte[] buffer;
                        DatagramPacket packet = null;
                        // A datagram longer than 1024 bytes is cut to the buffer length on
                        // receipt, and the extra bytes are lost.
                        buffer = new byte[1024];
                        packet = new DatagramPacket(buffer, buffer.length);

                        try {
                             // A new socket on UDP port 7000 is bound on each pass, and receive
                             // below blocks until a datagram arrives.
                             datagramSocket = new DatagramSocket(7000);
                        } catch (SocketException ex) {
                             Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        try {
                             datagramSocket.receive(packet);
                        } catch (IOException ex) {
                             Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                        }

                        byte[] buffer1;

                        // getData returns the whole 1024-byte buffer whatever the packet size. The
                        // debug print covers all of it, but only the first getLength bytes become
                        // text.
                        buffer1 = packet.getData();
                        System.out.println("JAVA packet: "+buffer1.length);
                        for(int j=0;j<buffer1.length;j++){
                                System.out.print("JAVA packet value: "+buffer1[j]);
                        }
                        System.out.println("JAVA Packet values:========");
                        String str_line_write = "";
                        for(int j=0;j<packet.getLength();j++){
                                // The mask turns the signed byte into 0 to 255, so each byte
                                // becomes exactly one char with that code point. For example, byte
                                // 65 becomes 'A' and byte -23 becomes code point 233.
                                System.out.print(String.valueOf(Character.toChars(buffer1[j] & 0xFF)));
                                str_line_write += (String.valueOf(Character.toChars(buffer1[j] & 0xFF)));
                        }

                        System.out.print("JAVA packet str_line_write: "+str_line_write);

                        String path = "";
                        try {
                              path = new File( "." ).getCanonicalPath();
                        } catch (IOException ex) {
                              Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                        }
                        System.out.println("JAVA NewJFrame2 path: "+path);

                        // The path is built from the canonical working directory, the same way the
                        // redraw builds it, so both threads use one file.
                        path += "/Files/Text_display.txt";
                        System.out.println("JAVA NewJFrame2 path: "+path);
                        File dir_files = null;
                        File file_text = new File(path);
                        if(file_text.exists()){
                              System.out.println("File existed");
                        }else{
                              // A missing Files directory is created under the working directory
                              // so that FileWriter can create the file. mkdir creates one level
                              // only.
                              if(!new File("Files").exists()){ dir_files = new File("Files");dir_files.mkdir(); }
                              System.out.println("File not found!");
                        }                
                        FileWriter fw;
                        try {
                              // Opening without append truncates the file, so afterwards it holds
                              // only the latest datagram's text.
                              fw = new FileWriter(path,false); 
                              fw.write("");
                              fw.close();
                              fw = new FileWriter(path,java.nio.charset.StandardCharsets.ISO_8859_1,true); // one char per received byte: write the bytes back as they came
                              // The trailing newline ends the last line. Newline bytes inside the
                              // datagram split its text into several display lines, each getting
                              // its own style and limit at the next redraw.
                              fw.write(str_line_write+"\n");
                              fw.close();
                        } catch (IOException ex) {
                              Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
                        }                
                        // Closing the socket frees port 7000 so that the next pass can bind it
                        // again.
                        datagramSocket.disconnect();
                        datagramSocket.close();
                   }
              }
        };          
        thread.start();
        // Display on full screen
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The frame is sized to the whole screen before being maximized and shown.
        setSize(screenSize.width, screenSize.height);
        setDefaultCloseOperation( javax.swing.WindowConstants.EXIT_ON_CLOSE );
        setExtendedState(MAXIMIZED_BOTH);
        setVisible(true);
        // Turning off resizing after the frame is shown keeps its full-screen size.
        setResizable(false);
        
        
    }
    
    /**
     * Registers 90 named styles in the document: 6 colours by 5 sizes by Bold, Italic or Plain.
     * Each name is colour, then size, then style, exactly as createTextPane builds names from
     * config fields 3, 2 and 4. The parameter shadows the static field of the same name.
     */
    private void addStylesToDocument(StyledDocument doc, String Font_family) {
        System.out.println("JAVA addStylesToDocument Font_Family: "+Font_family);
        
        // This is the default style of the shared default StyleContext, so its settings reach
        // every style that descends from it.
        Style def = StyleContext.getDefaultStyleContext().
        getStyle(StyleContext.DEFAULT_STYLE);
        // Setting the family here applies it to all 90 styles through the parent chain def, then
        // regular, then each named style.
        StyleConstants.setFontFamily(def, Font_family);

        // The common parent. It sets nothing itself, so Plain styles take their weight and posture
        // from here and from def.
        Style regular = doc.addStyle("regular", def);
        // Each named style sets only its size, its colour, and bold or italic. Reassigning s after
        // each addStyle only moves the variable on; the style stays registered under its name.
        Style s = doc.addStyle("Red80Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red80Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.RED);
        
        // Plain styles set neither bold nor italic, so they show whatever the parent chain gives.
        s = doc.addStyle("Red80Plain", regular);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.RED);
       
        s = doc.addStyle("Red70Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red70Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red70Plain", regular);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.RED);
        s = doc.addStyle("Red55Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red55Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red55Plain", regular);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.RED);
        s = doc.addStyle("Red45Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red45Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red45Plain", regular);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.RED);
        s = doc.addStyle("Red35Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red35Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.RED);
        
        s = doc.addStyle("Red35Plain", regular);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.RED);
        //Green text
        s = doc.addStyle("Green80Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green80Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green80Plain", regular);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.GREEN);
        s = doc.addStyle("Green70Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green70Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green70Plain", regular);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.GREEN);
        s = doc.addStyle("Green55Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green55Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green55Plain", regular);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.GREEN);
        s = doc.addStyle("Green45Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green45Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green45Plain", regular);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.GREEN);
        s = doc.addStyle("Green35Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green35Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.GREEN);
        
        s = doc.addStyle("Green35Plain", regular);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.GREEN);
        
        //Blue text
        s = doc.addStyle("Blue80Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue80Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue80Plain", regular);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue70Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue70Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue70Plain", regular);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.BLUE);
        s = doc.addStyle("Blue55Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue55Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue55Plain", regular);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.BLUE);
        s = doc.addStyle("Blue45Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue45Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue45Plain", regular);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.BLUE);
        s = doc.addStyle("Blue35Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue35Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.BLUE);
        
        s = doc.addStyle("Blue35Plain", regular);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.BLUE);
        //Orange text
        
        s = doc.addStyle("Orange80Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange80Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange80Plain", regular);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange70Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange70Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange70Plain", regular);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.ORANGE);
        s = doc.addStyle("Orange55Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange55Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange55Plain", regular);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.ORANGE);
        s = doc.addStyle("Orange45Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange45Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange45Plain", regular);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.ORANGE);
        s = doc.addStyle("Orange35Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange35Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.ORANGE);
        
        s = doc.addStyle("Orange35Plain", regular);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.ORANGE);
           
        //Black text
        s = doc.addStyle("Black80Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black80Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black80Plain", regular);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.BLACK);
        s = doc.addStyle("Black70Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black70Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black70Plain", regular);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.BLACK);
        s = doc.addStyle("Black55Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black55Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black55Plain", regular);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.BLACK);
        s = doc.addStyle("Black45Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black45Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black45Plain", regular);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.BLACK);
        s = doc.addStyle("Black35Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black35Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.BLACK);
        
        s = doc.addStyle("Black35Plain", regular);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.BLACK);
        //Yellow text
        s = doc.addStyle("Yellow80Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow80Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow80Plain", regular);
        StyleConstants.setFontSize(s, 80);
        StyleConstants.setForeground(s, Color.YELLOW);
        s = doc.addStyle("Yellow70Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow70Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow70Plain", regular);
        StyleConstants.setFontSize(s, 70);
        StyleConstants.setForeground(s, Color.YELLOW);
        s = doc.addStyle("Yellow55Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow55Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow55Plain", regular);
        StyleConstants.setFontSize(s, 55);
        StyleConstants.setForeground(s, Color.YELLOW);
        s = doc.addStyle("Yellow45Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow45Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow45Plain", regular);
        StyleConstants.setFontSize(s, 45);
        StyleConstants.setForeground(s, Color.YELLOW);
        s = doc.addStyle("Yellow35Bold", regular);
        StyleConstants.setBold(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow35Italic", regular);
        StyleConstants.setItalic(s, true);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.YELLOW);
        
        s = doc.addStyle("Yellow35Plain", regular);
        StyleConstants.setFontSize(s, 35);
        StyleConstants.setForeground(s, Color.YELLOW);
           
    }
    
    /**
     * The startup load, done in three passes over the files. The first counts text lines, capped
     * at 200. The second reads the config and gives each counted line a style name and governing
     * config line. The third rereads the text into initString_font. The pane is then built with
     * those lines inserted, and initStyles_font and initStyles_font_config are left filled for the
     * redraws.
     */
    private JTextPane createTextPane() {        
        int check_line_total_ftext = 0;
        int check_line_total_fconfig = 0;
      
        String path = "";
        String filepath_config = "";
        String filepath_text = "";        
        try {
              path = new File( "." ).getCanonicalPath();
        } catch (IOException ex) {
              Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }        
        System.out.println("JAVA path: "+path);
        
        filepath_config = path +"/Files/Font_Config.txt";
        filepath_text = path +"/Files/Text_display.txt";
        
        System.out.println("JAVA filepath_config: "+filepath_config);  
        System.out.println("JAVA filepath_text: "+filepath_text);
        
        // A missing config file is logged and leaves the reader on an empty stream. Then no
        // entries are stored, every line gets the Orange35Plain default style, and its config is
        // the empty string.
        FileInputStream fstream_fconfig = null;
        try {
            fstream_fconfig = new FileInputStream(filepath_config);
            
        } catch (FileNotFoundException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        DataInputStream in_fconfig = new DataInputStream(fstream_fconfig != null ? fstream_fconfig : InputStream.nullInputStream());
        BufferedReader br_fconfig = new BufferedReader(new InputStreamReader(in_fconfig));
        
        FileInputStream fstream_ftext = null;
        try {
            fstream_ftext = new FileInputStream(filepath_text);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }
        DataInputStream in_ftext = new DataInputStream(fstream_ftext != null ? fstream_ftext : InputStream.nullInputStream());
        BufferedReader br_ftext = new BufferedReader(new InputStreamReader(in_ftext));
        String line_total_ftext = null;
        try {
            // This count fixes how many lines get a style here and how many are inserted below.
            while (check_line_total_ftext < initString_font.length && (line_total_ftext = br_ftext.readLine()) != null) {
                    check_line_total_ftext++;
            }
        } catch (IOException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }

        try {
        in_ftext.close();
        } catch (IOException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }

        
        
        System.out.println("JAVA initStyles_font: "+check_line_total_ftext);
        // Three parallel vectors where one index is one config entry: its line number, its built
        // style name, and its raw text.
        Vector vec_index_line_num = new Vector();
        Vector vec_index_line_text = new Vector();
        Vector vec_fconfig_line_text = new Vector();
        
        String line_total_fconfig = null;
        String[] str_split_vector_line;
        int i=0;
        // j is the 1-based line number that config entries use, and i is the matching 0-based
        // array index.
        int j=1;
        try {
            // Config line: line number:font family:size:colour:style
            while ((line_total_fconfig = br_fconfig.readLine()) != null) {               
                str_split_vector_line = line_total_fconfig.split(":");
                // Lines with fewer than five fields are skipped entirely, so they don't set
                // Font_family either.
                if(str_split_vector_line.length < 5){ continue; }

                // Field 0 is parsed as an integer. Entries numbered 0 or below are not stored but
                // still set Font_family below.
                if(Integer.parseInt(str_split_vector_line[0]) > 0){
                   vec_index_line_num.add(Integer.parseInt(str_split_vector_line[0]));
                   vec_fconfig_line_text.add(line_total_fconfig);
                   // For example, "3:Consolas:45:Blue:Plain" gives "Blue45Plain", one of the names
                   // addStylesToDocument registers.
                   vec_index_line_text.add(str_split_vector_line[3]+str_split_vector_line[2]+str_split_vector_line[4]);
                }
                // Every accepted line overwrites the family, so the last one in the file wins.
                Font_family = str_split_vector_line[1];
            }
            System.out.println("JAVA check_line_total_ftext: "+check_line_total_ftext+"__"+vec_index_line_num+"__"+vec_index_line_text);
            i=0;
            String Font_style_config_full_name = "";
            // Lines without their own config entry keep the last style
            while(j <= check_line_total_ftext){
                
                   if(vec_index_line_num.contains(j)){                    
                       int indexOfval=vec_index_line_num.indexOf(j);
                       // Updating the shared field makes this style carry on to the following
                       // lines that have no entry.
                       Font_style_effect = vec_index_line_text.elementAt(indexOfval).toString();
                       
                       initStyles_font[i] = Font_style_effect;
                       Font_style_config_full_name = vec_fconfig_line_text.elementAt(indexOfval).toString();
                       initStyles_font_config[i] = Font_style_config_full_name;                       
                   }else{
                       initStyles_font[i] = Font_style_effect;
                       initStyles_font_config[i] = Font_style_config_full_name;
                   }
                   j++;
                   i++;
            }
            for (int y1 = 0; y1 < 3; y1++) {
                   System.out.println("JAVA initStyles_font_config[]: " + initStyles_font_config[y1]);
            }
        } catch (IOException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }
        try {
            // The text file is opened a second time to read the lines the first pass only counted.
            fstream_ftext = new FileInputStream(filepath_text);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }
        in_ftext = new DataInputStream(fstream_ftext != null ? fstream_ftext : InputStream.nullInputStream());
        br_ftext = new BufferedReader(new InputStreamReader(in_ftext));
        try {       
            j=0;
            // These lines are stored whole. Unlike the redraw, this pass applies no character
            // limit.
            while (j < initString_font.length && (line_total_ftext = br_ftext.readLine()) != null) {
                    initString_font[j] = line_total_ftext+"\n";
                    j++;
            }
        } 
        catch (IOException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }
        System.out.println("JAVA initString_font.length: "+initString_font.length);
        
        try {
            in_fconfig.close();
            in_ftext.close();
        } catch (IOException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        String[] initString = 
        { "Line 1: Testing line------\n", "Line 2: Testing line@@@@@\n",
                "Line 3: Testing line.........\n",
                "Line 4: Testing line#######\n", "Line 5: Testing line&&&&&&&\n",
                "Line 6: Testing line*******\n", "Line 7: Testing line((()()()(\n",
                "Line 8: Testing line\n", "Line 9: Testing line\n",
                "Line 10: Testing line\n", "Line 11: Testing line\n",
                "Line 12: Testing line\n", "Line 13: Testing line\n" ,
                "Line 14: Testing line\n", "Line 15: Testing line\n"
        };

        String[] initStyles = { "red45bold", "red45plain","red45bold", "red45plain","red45plain",
                "red80italic", "red80italic", "red80italic",
                "red80italic", "red80italic", "red80italic",
                "red80italic", "red80italic", "red80italic",
                "red80italic"
         };        
        
        
        // A new pane, separate from jTextPane1, which the constructor installs in the scroll pane.
        JTextPane textPane = new JTextPane();
        StyledDocument doc = textPane.getStyledDocument();
        // Styles are registered before the inserts so that the names from the config resolve to
        // registered styles.
        addStylesToDocument(doc, Font_family);        
        // Inserts only the lines counted in the first pass, in file order.
        for (i = 0; i < check_line_total_ftext; i++) {
            try{
             doc.insertString(doc.getLength(), initString_font[i], 
             doc.getStyle(initStyles_font[i]));   
             }catch (BadLocationException ex) {
            Logger.getLogger(OnScreenDisplay.class.getName()).log(Level.SEVERE, null, ex);
         } 
        }
        return textPane;
}
           
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {
        // Builds a panel holding a scroll pane around jTextPane1. GroupLayout stretches the scroll
        // pane to fill the panel and the panel to fill the frame, and the 400 by 300 defaults are
        // replaced by the constructor's screen-size setSize.
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTextPane1 = new javax.swing.JTextPane();
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        
        // The scroll pane shows jTextPane1 only until the constructor swaps in the pane built from
        // the files.
        jScrollPane1.setViewportView(jTextPane1);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // pack sizes the frame from the preferred sizes; the constructor then resizes it to the
        // screen.
        pack();
    }// </editor-fold>                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Running the constructor through invokeLater keeps all widget setup on the event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame is already visible by the time the constructor returns, so this call
                // changes nothing visible.
                new OnScreenDisplay().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    private javax.swing.JPanel jPanel1;
    /**
     * Hosts the display pane and lets it scroll when the lines don't fit on screen.
     */
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * The placeholder pane from initComponents. It is no longer in the scroll pane once the
     * constructor sets the new view.
     */
    private javax.swing.JTextPane jTextPane1;
    // End of variables declaration    
}
