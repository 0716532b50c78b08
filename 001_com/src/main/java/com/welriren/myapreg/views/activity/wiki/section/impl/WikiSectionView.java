/*
 * View contract for the wiki section screen; it adds nothing beyond BaseView.
 */
package com.welriren.myapreg.views.activity.wiki.section.impl;

import com.welriren.myapreg.app.base.view.BaseView;

public interface WikiSectionView extends BaseView {
}
