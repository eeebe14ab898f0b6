package chart;

import chart.util.ChartCatalogue;

import client.util.ClientConstants;
import client.util.catalogue.IconCatalogue;

import i.SystemSettings;
import i.swing.ImageIconLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

import javax.media.CannotRealizeException;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.Time;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Chart which plays the videos or shows the images found in the media directory.
 */
public final class Animation extends Chart implements ControllerListener {

    private static final Logger _logger = Logger.getLogger(Animation.class.getName());

    /** The player that will play the AVI. */
    private Player mediaPlayer = null;

    /** The component that will be added to this chart panel. */
    private Component mediaComponent = null;

    /** List of files to be shown. */
    private File[] mediaFiles = null;

    /** The index for mediaFiles. */
    private int mediaFileIndex = 0;

    /** Constructor. */
    public Animation() {
        // Must run before loadMedia, which reads mediaFiles to pick what to show.
        setChartID(ChartCatalogue.ANIMATION_ID);
        initialiseMediaFilenames();
        setLayout(new BorderLayout());
        setBackground(Chart.black);

        JPanel miniView = new JPanel();
        ImageIcon icon = ImageIconLoader.getImageIcon(IconCatalogue.ANIMATION_ICON);
        miniView.add(new JLabel(icon));

        // Use a lightweight renderer so the video is drawn inside this panel
        Manager.setHint(Manager.LIGHTWEIGHT_RENDERER, new Boolean(true));
        setMiniView(miniView);

        // Runs after the lightweight renderer hint so the player created in loadMedia is built
        // with it.
        loadMedia();
        _logger.debug("End.");
    }

    /** {@inheritDoc} */
    public void updateDisplay() {
        // Only a video creates a player; for an image or an empty list mediaPlayer is null and
        // nothing starts.
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /** {@inheritDoc} */
    public void increaseSize() {
        // Steps to the next file and stays on the last one. With an empty list the index becomes
        // -1, but loadMedia never indexes an empty list.
        ++mediaFileIndex;
        if (mediaFileIndex >= mediaFiles.length) {
            mediaFileIndex = mediaFiles.length - 1;
        }
        loadMedia();
    }

    /** {@inheritDoc} */
    public void decreaseSize() {
        // Steps to the previous file and stays on the first one.
        --mediaFileIndex;
        if (mediaFileIndex < 0) {
            mediaFileIndex = 0;
        }
        loadMedia();
    }

    /** {@inheritDoc} */
    public void controllerUpdate(final ControllerEvent e) {
        if (mediaPlayer != null) {
            // Loops the video: at the end it rewinds to zero and plays again, but only while the
            // chart is on screen, so a hidden chart stops at the end.
            if (e instanceof EndOfMediaEvent && isShowing()) {
                mediaPlayer.setMediaTime(new Time(0));
                mediaPlayer.start();
            }
        }
    }

    /** Create and load player with current mediaFileIndex. */
    private void loadMedia() {
        if (mediaPlayer != null) { // the player of the file shown before is done with
            // Detach before closing so events from the old player no longer reach
            // controllerUpdate.
            mediaPlayer.removeControllerListener(this);
            mediaPlayer.close();
            mediaPlayer = null;
        }
        if(mediaFiles!=null&&mediaFiles.length>0){
            // Only existing files whose lower-cased name ends in "avi" go to the player; every
            // other listed file is loaded as an image.
            if (mediaFiles[mediaFileIndex].exists() && mediaFiles[mediaFileIndex].getName().toLowerCase().endsWith("avi") ) {
                try {
                    MediaLocator locator = new MediaLocator(mediaFiles[mediaFileIndex].toURI().toURL());
                    // If creation fails, mediaPlayer stays null and the failure is only logged.
                    mediaPlayer = Manager.createRealizedPlayer(locator);
                    mediaPlayer.addControllerListener(this);
                    mediaPlayer.realize();
                    mediaComponent = mediaPlayer.getVisualComponent();
                    // Replaces whatever the previous file or the no-media message put in the
                    // panel.
                    removeAll();
                    add(mediaComponent);
                } catch (NoPlayerException noPlayerException) {
                    _logger.error("No media player found");
                } catch (CannotRealizeException cannotRealizeException) {
                    _logger.error("Could not realize media player");
                } catch (IOException iOException) {
                    _logger.error("Error reading from the source");
                } catch (Exception e) {
                    e.printStackTrace();
                    _logger.error(e);
                }

           } else {
                // The image path is built from MEDIA_DIRECTORY and the file name, not from the
                // path of the listed file.
                ImageIcon icon = ImageIconLoader.getImageIcon(ClientConstants.MEDIA_DIRECTORY +mediaFiles[mediaFileIndex].getName());
                removeAll();
                add(new JLabel(icon), BorderLayout.CENTER);
           }
        } else {
            displayNoMediaMsg();
        }
    }

    /**
     * Sets up filename array for files to be played.
     */
    private void initialiseMediaFilenames() {
        // listFiles returns null when this directory is missing or is not a directory.
        File mediaDir = new File(SystemSettings.instance().getMediaDir());
       FilenameFilter filter = new FilenameFilter() {
            public boolean accept (File dir, String name) {
                String nameLower = name.toLowerCase();
                if(nameLower.endsWith("avi")||nameLower.endsWith("jpg")||nameLower.endsWith("gif")||nameLower.endsWith("png")) {
                    return true;
                }
                return false;
            }

        };

       mediaFiles = mediaDir.listFiles(filter);

       // Normalise to an empty array so later code can read length without a null check.
       if(mediaFiles==null||mediaFiles.length<=0){
           // no media files: show an explanatory message instead
           mediaFiles = new File[0]; // also when there is no media directory
           _logger.error("media files do not exist. Either there are no media files in the bin animation dir or perhaps spaces in files names?");
           _logger.info("Unable to add media components");
           displayNoMediaMsg();
       }


    }
    
    /**
     * Displays a message in the place of the chart with the following info:
     * Media components unavailable.
     * Media files should be added to the sub-directory bin/animation
     * in your i-chart directory.
     * 
     */
    private void displayNoMediaMsg(){
        // White text on a black panel to match the chart's black background. The panel is added
        // without clearing existing content.
        JLabel noVideoInfo1 = new JLabel("Media components unavailable.");
        JLabel noVideoInfo2 = new JLabel("Media files should be added to the sub-directory bin/animation");
        JLabel noVideoInfo3 = new JLabel(" in your i-chart directory.");
        noVideoInfo1.setForeground(Color.WHITE);
        noVideoInfo2.setForeground(Color.WHITE);
        noVideoInfo3.setForeground(Color.WHITE);
        JPanel noVideoInfoPanel = new JPanel();
        noVideoInfoPanel.setBackground(Color.black);
        noVideoInfoPanel.setLayout(new BoxLayout(noVideoInfoPanel,BoxLayout.Y_AXIS));
        noVideoInfoPanel.add(noVideoInfo1);
        noVideoInfoPanel.add(noVideoInfo2);
        noVideoInfoPanel.add(noVideoInfo3);
        add(noVideoInfoPanel, BorderLayout.CENTER);
    }
}
