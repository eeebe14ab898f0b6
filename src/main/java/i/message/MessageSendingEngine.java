package i.message;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.log4j.Logger;


/**
 * This class is a general purpose singleton engine that
 * can construct and send wide variety of message types.
 * 
 * Currently it can send email and text messages.
 */
public final class MessageSendingEngine {

    private static final Logger _logger = Logger.getLogger(MessageSendingEngine.class.getName());
    private static MessageSendingEngine _instance = null;

    private String messageFromEmail = null;
    private String messageFromName = null;
    private String smsSendTo = null;
    private String smsReplyTo = null;
    private String smsSenderName = null;
    private String smsAccountCode = null;

    private Session session = null;

    private MessageSendingEngine(final String smtpEmailHost,
                                 final String replyToEmail, // not used
                                 final String fromEmail,
                                 final String fromName,
                                 final String smsSendTo,
                                 final String smsReplyTo,  
                                 final String smsSenderName,
                                 final String smsAccountCode) {

        // Initialise our javamail objects

        final boolean debug = false;
        final int defualtSMTPPort = 25;
        
        // Create some properties and get the default Session
        final Properties props = new Properties();

        // set relay host
        props.put("mail.smtp.host", smtpEmailHost);
        
        // set the port
        props.put("mail.smtp.port", "" + defualtSMTPPort);
        
        // pick up session
        session = Session.getDefaultInstance(props, null);

        // set debug
        session.setDebug(debug);
 
        // keep sender and sms gateway settings
        this.messageFromEmail = fromEmail;
        this.messageFromName = fromName;
        this.smsSendTo = smsSendTo;
        this.smsReplyTo = smsReplyTo;
        this.smsSenderName = smsSenderName;
        this.smsAccountCode = smsAccountCode;
    }


    /**
     * Initialise the MessageSendingEngine
     * 
     * @param smtpEmailHost The email server hostname e.g. mail.example
     * @param replyToEmail The email reply to address.
     * @param fromEmail The email from address.
     * @param fromName The email from persons name.
     * @param smsSendTo The sms gateway email address to send to.
     * @param smsReplyTo The sms number to reply to.
     * @param smsSenderName The sender name of the SMS.
     * @param smsAccountCode The sms gateway account code.
     */
    public final static void Initialise(final String smtpEmailHost,
                                        final String replyToEmail,
                                        final String fromEmail,
                                        final String fromName,
                                        final String smsSendTo,
                                        final String smsReplyTo,
                                        final String smsSenderName,
                                        final String smsAccountCode) {
        
        if (_instance == null) {
            _instance = new MessageSendingEngine(smtpEmailHost,
                                                 replyToEmail,
                                                 fromEmail,
                                                 fromName,
                                                 smsSendTo,
                                                 smsReplyTo,
                                                 smsSenderName,
                                                 smsAccountCode);
        }
        else {
            System.out.println("MessageSendingEngine: - class has already be initialised." + " Cannot initialise more than once.");
            _logger.warn("MessageSendingEngine: - class has already be initialised." + " Cannot initialise more than once.");
        }
    }


    public final static MessageSendingEngine Instance() {
        
        if (_instance == null) {
            System.err.println("MessageSendingEngine: - class has not been initialised.");
            _logger.error("MessageSendingEngine: - class has not been initialised.");
        }

        return _instance;
    }

    /**
     * Create a new instance of an EmailMessage
     * 
     * @return EmailMessage A new instance of an EmailMessage
     */
    public final EmailMessage newEmailMessage() {

        final EmailMessage msg = new EmailMessage(session);

        // get address objects
        try {
            msg.setFrom(new InternetAddress(messageFromEmail, messageFromName));            
        }
        catch (java.io.UnsupportedEncodingException e1){
            e1.printStackTrace();
        }
        catch (final MessagingException e2) {
            e2.printStackTrace();
        }
        return msg;
    }

    /**
     * Send the email message.
     * 
     * @param message
     * @throws MessagingException
     */
    public final void sendEmail(final EmailMessage message) throws MessagingException {
        
        Transport.send(message);
        
        // clean memory
        System.gc();
    }


    /**
     * Meant to send multiple email messages; currently does nothing.
     * 
     * @param messages
     * @throws MessagingException
     */
    public final void sendEmail(final EmailMessage[] messages) throws MessagingException {

    }



    /**
     * Create a new instance of an TXTMessage
     * 
     * @return TXTMessage A new instance of an TXTMessage
     */
    public final TXTMessage newTXTMessage() {

        final TXTMessage msg = new TXTMessage(session);
        // get address objects
        try {
           msg.setFrom(new InternetAddress(messageFromEmail, messageFromName));
           msg.setRecipient(Message.RecipientType.TO, new InternetAddress(smsSendTo));
        }
        catch (UnsupportedEncodingException e) {
           e.printStackTrace();
        }
        catch (MessagingException e) {
           _logger.debug("Problems setting up txt message: " + e);
        }
        return msg;
    }

    /**
     * Send the text message.
     * 
     * @param msg
     * @throws MessagingException
     */
    public final void sendTXTMessage(final TXTMessage msg) throws MessagingException {

        msg.setText("=" + smsAccountCode + "=" + "{" + msg.getMobileNumber() + "}" + 
                    "~" + smsReplyTo + ":" + smsSenderName + "~" + msg.getTheMessage());

        Transport.send(msg);

        // clean memory
        System.gc();
    }

    public final void sendMultipleTXTMessages() {


    }



    //
    // inner class TXTMessage
    //

    /**
     * Converts JavaMail MimeMessage to use smsMessage.
     * 
     * Contains a mobilePhoneNumber & theMessage
     *
     *
     */
    public final class TXTMessage extends MimeMessage {

        private String mobileNumber = null;
        private String theMessage = null;

        public TXTMessage(final Session session) {
            super(session);
        }

        public final String getMobileNumber() {

            final StringBuffer mobileNumberBuffer = new StringBuffer();

            // get the digits only and ignore e.g. spaces, stops where it first sees a letter
            boolean foundNumber = false;
            for (int i = 0; i < mobileNumber.length() ; i++) {
                final char c = mobileNumber.charAt(i);
                if (Character.isDigit(c)) {
                    foundNumber = true;
                    mobileNumberBuffer.append(c);
                }
                else if (foundNumber && Character.isLetter(c)) {
                    break;
                }
            }
            return mobileNumberBuffer.toString();
        }

        public final void setMobileNumber(final String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public final String getTheMessage() {
            return theMessage;
        }

        public final void setTheMessage(final String theMessage) {
            this.theMessage = theMessage;
        }

    } // end inner class TXTMessage


    //
    // inner class EmailMessage
    //
    public final class EmailMessage extends MimeMessage {

        public EmailMessage(final Session session) {
            super(session);
        }

    } // end inner class EmailMessage
}
