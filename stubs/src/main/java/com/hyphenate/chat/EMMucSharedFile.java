// Stand-in for the Hyphenate IM SDK: a file shared in a group (only named by EMGroupChangeListener).
package com.hyphenate.chat;

public class EMMucSharedFile {
}
