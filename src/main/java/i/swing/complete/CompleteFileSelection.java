package i.swing.complete;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CaretListener;

public class CompleteFileSelection extends JPanel {

    public static int DIRS_ONLY = JFileChooser.DIRECTORIES_ONLY;
    public static int FILES_ONLY = JFileChooser.FILES_ONLY;
    public static int FILES_AND_DIRS = JFileChooser.FILES_AND_DIRECTORIES;
    private String label;
    private final CompleteTextField fileTextBox = new CompleteTextField("", 30);
    private final CompleteButton fileChooserButton = new CompleteButton("Browse...",
            "Browse the file system for directories or files.", 119, new FileChooserAction());
    private String fileChooserMessage;
    private boolean acceptAllFileFilterUsed;
    private int directoriesOrFiles;

    /** Creates a new instance of CompleteFileSelection
     * @param directoriesOrFiles Determines whether directories or files can be selected in the file chooser.
     * Expects one of the flags DIRS_ONLY, FILES_ONLY, or FILES_AND_DIRS
     * @param label The text to display next to the select file button
     */
    public CompleteFileSelection(int directoriesOrFiles, String label) {
        this(directoriesOrFiles, label, "");
    }

    /** Creates a new instance of CompleteFileSelection
     * @param directoriesOrFiles Determines whether directories or files can be selected in the file chooser.
     * Expects one of the flags DIRS_ONLY, FILES_ONLY, or FILES_AND_DIRS
     * @param label The text to display next to the select file button
     * @param message The String to display in the title of the dialog box, pass "" for default behavior
     */
    public CompleteFileSelection(int directoriesOrFiles, String label, String message) {
        this(directoriesOrFiles, label, message, false);
    }

    /** Creates a new instance of CompleteFileSelection
     * @param directoriesOrFiles Determines whether directories or files can be selected in the file chooser.
     * Expects one of the flags DIRS_ONLY, FILES_ONLY, or FILES_AND_DIRS
     * @param label The text to display next to the select file button
     * @param message The String to display in the title of the dialog box, pass "" for default behavior
     * @param acceptAllFileFilterUsed Determines whether the file chooser offers the "accept all" file filter
     */
    public CompleteFileSelection(int directoriesOrFiles, String label, String message, boolean acceptAllFileFilterUsed) {
        this.directoriesOrFiles = directoriesOrFiles;
        this.label = label;
        this.acceptAllFileFilterUsed = acceptAllFileFilterUsed;
        if ("".equals(message)) {
            if (directoriesOrFiles == DIRS_ONLY) {
                this.fileChooserMessage = "Select directories...";
            } else {
                this.fileChooserMessage = "Select files...";
            }
        } else {
            this.fileChooserMessage = message;
        }
        initialiseLayout();
    }

    public String getFileNameText() {
        return fileTextBox.getText();
    }

    /** Sets the contents of the text box, hopefully to a valid directory or file,
     * if the input file does not exist the behavior can vary
     */
    public void setFileNameText(String text) {
        fileTextBox.setText(text);
    }

    public void addCaretListener(CaretListener listener) {
        fileTextBox.addCaretListener(listener);
    }

    private void initialiseLayout() {
        this.add(new JLabel(this.label));
        this.add(fileTextBox);
        this.add(fileChooserButton);
    }

    /** Private class for an action that will show a file chooser based on what
     * files etc have been passed in to the containing CompleteFileSelection and
     * then set the contents of that control to the resulting absolute file name
     * choosen by the interface
     */
    private final class FileChooserAction implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setDialogTitle(fileChooserMessage);
            fileChooser.setAcceptAllFileFilterUsed(acceptAllFileFilterUsed);
            fileChooser.setFileSelectionMode(directoriesOrFiles);
            fileChooser.setCurrentDirectory(new File(fileTextBox.getText()));
            int returnVal = fileChooser.showDialog(null, "OK");
            // If they clicked OK, set the text to the file chosen, not if they cancelled.
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                fileTextBox.setText(fileChooser.getSelectedFile().getAbsolutePath());
            }
        }
    }
}
