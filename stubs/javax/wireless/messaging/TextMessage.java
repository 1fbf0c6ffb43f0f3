/*
 * Stand-in for the WMA (JSR 120) interface, which no package registry serves. It holds only
 * what the game calls.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
	void setPayloadText(String data);
}
