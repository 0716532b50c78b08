// Stand-in for the Hyphenate IM SDK: base of the message bodies.
package com.hyphenate.chat;

import java.io.Serializable;

public abstract class EMMessageBody implements Serializable {
}
