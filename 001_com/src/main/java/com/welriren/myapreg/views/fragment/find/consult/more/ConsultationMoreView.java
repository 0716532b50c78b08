/*
 * Contract that the presenter calls into: base view actions plus the paged-list result and error
 * callbacks, with no methods of its own.
 */
package com.welriren.myapreg.views.fragment.find.consult.more;

import com.welriren.myapreg.app.base.view.BaseView;
import com.welriren.myapreg.app.base.view.IPagerView;

public interface ConsultationMoreView extends BaseView, IPagerView {
}
