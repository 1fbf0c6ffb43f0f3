/*
 * Stand-in for the WMA (JSR 120) interface, which no package registry serves. It holds only
 * what the game calls. The emulator registers no sms: connection, so Connector.open("sms://...")
 * fails: that is the premium-SMS billing stand-in, and it answers unpaid.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {
	String TEXT_MESSAGE = "text";

	Message newMessage(String type);

	void send(Message msg) throws IOException;
}
