package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * Test only: MicroEmulator opens "sms://..." through this class. It refuses, as the emulator
 * does, until a test sets paid; then it accepts every message and keeps it in sent.
 */
public class Connection implements ClosedConnection, MessageConnection, TextMessage {
	public static boolean paid = false;
	public static Vector sent = new Vector();

	private String address;
	private String text;

	public javax.microedition.io.Connection open(String name) throws IOException {
		if (!paid) {
			throw new ConnectionNotFoundException(name);
		}
		Connection c = new Connection();
		c.address = name.substring("sms://".length());
		return c;
	}

	public Message newMessage(String type) {
		return this;
	}

	public void setPayloadText(String data) {
		text = data;
	}

	public void send(Message msg) {
		sent.addElement(address + " " + text);
	}

	public void close() {
	}
}
