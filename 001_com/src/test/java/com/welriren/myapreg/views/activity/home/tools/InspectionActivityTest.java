/*
 * Walks an inspection report through its whole life against the stub server as a logged-in user.
 * InspectionActivity starts DetailsActivity in add mode (pageType 0), where the form is filled and
 * a picked photo attached; after a pause and resume the saved report appears in the list. The same
 * row reopens DetailsActivity in detail mode (pageType 1), carrying the report under "data". There
 * the header button first turns on edit mode and then saves. A second test covers the form's
 * validation and the server's refusal of picture urls it never received.
 */
package com.welriren.myapreg.views.activity.home.tools;

import static com.welriren.myapreg.AppTestSupport.click;
import static com.welriren.myapreg.AppTestSupport.idle;
import static com.welriren.myapreg.AppTestSupport.next;
import static com.welriren.myapreg.AppTestSupport.waitFor;
import static com.welriren.myapreg.AppTestSupport.withText;
import static com.welriren.myapreg.views.activity.home.HomeScreens.row;
import static com.welriren.myapreg.views.activity.home.HomeScreens.rows;
import static com.welriren.myapreg.views.DietTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welriren.myapreg.AppTestSupport;
import com.welriren.myapreg.R;
import com.welriren.myapreg.app.base.BaseApplication;
import com.welriren.myapreg.app.base.model.JsonResponse;
import com.welriren.myapreg.app.net.RetrofitHelper;
import com.welriren.myapreg.views.activity.home.tools.report.details.DetailsActivity;
import com.welriren.myapreg.views.activity.home.tools.report.inspection.InspectionActivity;
import com.welriren.myapreg.views.activity.mine.set.feedback.photo.CheckPhotoActivity;
import com.welriren.myapreg.views.bean.home.tools.param.InspectionReportParamBean;
import com.welriren.myapreg.views.bean.home.tools.response.InspectionReportListBean;
import com.welriren.mylib.cache.CacheManager;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Inspection reports: add one with a photo, see it listed, open, edit, delete; the form's rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class InspectionActivityTest {

    @Rule
    public AppTestSupport app = new AppTestSupport();

    /** Today as the date picker writes it. */
    private static String today() {
        // Calendar.MONTH is zero-based, so one is added. Month and day are zero-padded to two
        // digits to match the picker's text, which the form also puts in front of the default
        // report name.
        Calendar c = Calendar.getInstance();
        return String.format("%d年%02d月%02d日", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** The photo picker answers with one picture from the device. */
    private static void pickPhoto(Activity details) throws Exception {
        // The add cell of the photo grid launches the picker. Its intent is taken off the queue
        // because receiveResult only delivers a result for a request the activity actually
        // started.
        click(details.findViewById(R.id.rv_photograph).findViewById(R.id.add));
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A real three-byte temp file is written so the photo has an existing path and uri behind
        // it.
        File f = File.createTempFile("report", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(f.getName(), Uri.fromFile(f), f.getPath(), 3, 10, 10, 0, 0, "image/jpeg"));
        // The list goes back under EasyPhotos.RESULT_PHOTOS with RESULT_OK, in the shape the
        // picker returns. idle() then lets the activity apply it to the photo grid.
        shadowOf(details).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        idle();
    }

    @Test
    public void addListOpenEditAndDeleteAReport() throws Exception {
        app.login();
        ActivityController<InspectionActivity> c = Robolectric.buildActivity(InspectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InspectionActivity.class)).setup();
        InspectionActivity list = c.get();
        RecyclerView rv = list.findViewById(R.id.recycler);
        assertEquals("添加", texts(list.findViewById(R.id.tv_other)));

        click(list.findViewById(R.id.tv_other));
        DetailsActivity add = next(DetailsActivity.class);
        assertEquals(0, add.getIntent().getIntExtra("pageType", -1));
        assertEquals("添加报告", texts(add.findViewById(R.id.tv_title)));
        // Saving starts disabled and is enabled only once both the date and the organization are
        // set, as the following checks show.
        assertFalse(add.findViewById(R.id.tv_other).isEnabled());
        click(add.findViewById(R.id.cl_inspection_date));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(today(), texts(add.findViewById(R.id.tv_inspection_date)));
        // Confirming the date also fills the report name with the date followed by 检查报告, so only
        // the organization is left to type.
        assertEquals(today() + "检查报告", ((EditText) add.findViewById(R.id.et_report_name)).getText().toString());
        ((EditText) add.findViewById(R.id.et_organization)).setText("市妇幼保健院");
        assertTrue(add.findViewById(R.id.tv_other).isEnabled());
        pickPhoto(add);
        click(add.findViewById(R.id.tv_other));
        // The activity finishing is the sign that the upload and the save both went through, so
        // the toast is read only afterwards.
        waitFor("uploaded", add::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list is what makes it reload, so the new report shows without
        // restarting the activity.
        c.pause().resume();
        waitFor("listed", () -> rows(rv).get(0).contains("检查报告"));
        assertEquals(1, rv.getAdapter().getItemCount());
        String uploaded = LocalDate.now().toString();
        // A row joins its texts with "|" in this order: the upload date in ISO form, the name, the
        // 附件 label, the photo count 1, the picked exam date and the organization.
        assertEquals(uploaded + "|" + today() + "检查报告|附件|1|" + today() + "|市妇幼保健院", rows(rv).get(0));

        // open it: the details, its photo opens the viewer; 编辑 lets the fields change
        row(rv, 0).performClick();
        DetailsActivity details = next(DetailsActivity.class);
        // The bean the list passed in is kept so the viewer's first url can be compared with the
        // attachment stored for this report.
        InspectionReportListBean sent = (InspectionReportListBean) details.getIntent().getSerializableExtra("data");
        assertEquals(1, details.getIntent().getIntExtra("pageType", -1));
        assertEquals("报告详情", texts(details.findViewById(R.id.tv_title)));
        // In detail mode the fields start read-only, until the header button switches to edit
        // mode.
        assertFalse(details.findViewById(R.id.et_organization).isEnabled());
        click(((RecyclerView) details.findViewById(R.id.rv_photograph)).getChildAt(0).findViewById(R.id.res));
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CheckPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(sent.getReportAttaches().get(0).getReportAttachUrl(), viewer.getStringArrayExtra("imgUrl")[0]);
        // The same header button switches to edit mode on this click and submits the change on the
        // next one.
        click(details.findViewById(R.id.tv_other));
        assertEquals("编辑报告", texts(details.findViewById(R.id.tv_title)));
        ((EditText) details.findViewById(R.id.et_organization)).setText("人民医院");
        click(details.findViewById(R.id.tv_other));
        waitFor("edited", details::isFinishing);
        // Only a pause and resume reloads the list again. The row's last field then shows the new
        // organization.
        c.pause().resume();
        waitFor("edited in the list", () -> rows(rv).get(0).endsWith("|人民医院"));

        // a long press asks, then deletes
        idle();
        rv.getChildAt(0).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该记录？", texts(ask.findViewById(R.id.tv_text)));
        click(ask.findViewById(R.id.btn_yes));
        // With no reports left the list shows a single placeholder row, which rows() returns as
        // its text.
        waitFor("deleted", () -> rows(rv).get(0).equals("没有记录"));
        // The store is read under its own monitor, the lock the other tests also take when they
        // change it.
        synchronized (app.server().store()) {
            assertEquals(0, app.server().store().records(CacheManager.getCustId(), "inspectionReports").size());
        }
    }

    @Test
    public void theFormAsksForEachFieldAndAPhotoAndTheServerForUploadedPictures() throws Exception {
        app.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("pageType", 0);
        DetailsActivity add = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        click(add.findViewById(R.id.cl_inspection_date));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) add.findViewById(R.id.et_organization)).setText("市妇幼保健院");
        click(add.findViewById(R.id.tv_other));
        // Date, default name and organization are set but no photo is attached, so saving is
        // refused with a toast and the form stays open.
        assertEquals("请至少上传一张照片", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_report_name)).setText("");
        // Clearing the name disables saving even with the other fields set, and clearing the
        // organization below does the same.
        assertFalse(add.findViewById(R.id.tv_other).isEnabled());
        ((EditText) add.findViewById(R.id.et_report_name)).setText("血常规");
        ((EditText) add.findViewById(R.id.et_organization)).setText("");
        assertFalse(add.findViewById(R.id.tv_other).isEnabled());
        assertFalse(add.isFinishing());

        // the server keeps only pictures that were uploaded
        InspectionReportParamBean param = new InspectionReportParamBean();
        param.setReportName("血常规");
        param.setReportDate("2024年05月10日");
        param.setExamOrg("市妇幼保健院");
        param.setUrls("never-uploaded");
        // The API is called directly through RetrofitHelper, and blockingFirst waits for the
        // single reply. This checks the server rule on picture urls without going through the
        // form.
        JsonResponse<InspectionReportListBean> answer = new RetrofitHelper().getMntApi().addInspectionReport(param).blockingFirst();
        assertEquals("图片不存在: never-uploaded", answer.getMessage());
    }
}
