/*
 * Stand-in for the WMA (JSR 120) interface, which no package registry serves. It holds only
 * what the game calls. The emulator has no sms: connection, so no message is ever sent.
 */
package javax.wireless.messaging;

public interface Message {
}
