/*
 * Lets another component ask its host to show the publish button.
 */
package com.welriren.myapreg.views.fragment.find;

public interface IShowPublishBtn {
    void showPublishBtn();
}
