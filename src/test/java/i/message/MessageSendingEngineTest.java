package i.message;

import static org.junit.Assert.assertEquals;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/** Sends through a local SMTP server on the engine's port, 25. */
public class MessageSendingEngineTest {

	private static GreenMail smtp;

	@BeforeClass
	public static void start() {
		smtp = new GreenMail(new ServerSetup(25, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		MessageSendingEngine.Initialise("127.0.0.1", "reply@practice.example", "reception@practice.example", "Reception",
				"sms@gateway.example", "0400111222", "Practice", "ACC42");
	}

	@AfterClass
	public static void stop() {
		smtp.stop();
	}

	@Test
	public void anEmailAndATextMessageReachTheServer() throws Exception {
		MessageSendingEngine engine = MessageSendingEngine.Instance();
		MessageSendingEngine.EmailMessage email = engine.newEmailMessage();
		email.setRecipient(Message.RecipientType.TO, new InternetAddress("patient@home.example"));
		email.setSubject("Appointment");
		email.setText("See you on Monday");
		engine.sendEmail(email);

		MessageSendingEngine.TXTMessage text = engine.newTXTMessage();
		text.setMobileNumber("0412 345 678 (mobile)");
		text.setTheMessage("Glasses ready");
		engine.sendTXTMessage(text);

		MimeMessage[] received = smtp.getReceivedMessages();
		assertEquals(2, received.length);
		assertEquals("Appointment", received[0].getSubject());
		// The sender shows as the name and address passed to Initialise.
		assertEquals("Reception <reception@practice.example>", received[0].getFrom()[0].toString());
		assertEquals("patient@home.example", received[0].getAllRecipients()[0].toString());
		// A text message goes out as an email to the gateway address given to Initialise.
		assertEquals("sms@gateway.example", received[1].getAllRecipients()[0].toString());
		// Trace of the expected body: "0412 345 678 (mobile)" is stripped to its digits,
		// 0412345678, and set in braces after the account code. The number and practice name from
		// Initialise follow, then the text. The body is trimmed because it may end with a line
		// break.
		assertEquals("=ACC42={0412345678}~0400111222:Practice~Glasses ready", GreenMailUtil.getBody(received[1]).trim());
	}
}
