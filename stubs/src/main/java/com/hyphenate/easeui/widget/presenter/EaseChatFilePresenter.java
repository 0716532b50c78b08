// Stand-in for the EaseUI chat kit: presenter of rows whose message carries a file (picture, voice, document).
// The stand-in IM moves no files, so it adds nothing to the plain presenter.
package com.hyphenate.easeui.widget.presenter;

public abstract class EaseChatFilePresenter extends EaseChatRowPresenter {
}
