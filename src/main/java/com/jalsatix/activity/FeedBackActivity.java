/*
 * Collects feedback text and gallery pictures, and lets the presenter decide each step through the
 * page methods. Adding a picture is a round trip: the add button asks the presenter, which can
 * call showPictureSelector. The picked image is stored in pickedItem and refreshPictureSelect is
 * called, and addFeedbackPicture then hands pickedItem to the preview adapter. On submit the
 * presenter can read getFeedbackContentInput and getFeedbackPicturePaths, and call back to close
 * the screen.
 */
package com.jalsatix.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.interfaces.presenter.IFeedBackPresenter;
import com.jalsatix.interfaces.ui.IFeedBackPage;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.ToastUtil;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.ui.adapter.PreviewAdapter;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈：文字加相册图片
 */
public class FeedBackActivity extends ActivityBase implements IFeedBackPage {

    private static final int REQUEST_PICTURE = 1;

    @Autowired
    protected IFeedBackPresenter feedBackPresenter;

    private EditText etContent;
    /**
     * Handed to PreviewAdapter in initWidgets and read by getFeedbackPicturePaths. It is final, so
     * both always refer to this one list.
     */
    private final List<Item> pictures = new ArrayList<>();
    private PreviewAdapter previewAdapter;
    //相册刚选回的图片
    private Item pickedItem;

    @Override
    protected int getLayoutId() {
        isAddTitleBar = false;
        return R.layout.activity_feedback;
    }

    @Override
    protected void initWidgets() {
        feedBackPresenter.setPage(this);
        etContent = (EditText) findViewById(R.id.feedback_content);
        RecyclerView rvPictures = (RecyclerView) findViewById(R.id.feedback_pictures);
        rvPictures.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        previewAdapter = new PreviewAdapter(this, pictures);
        rvPictures.setAdapter(previewAdapter);
        findViewById(R.id.feedback_add_picture).setOnClickListener(this);
        findViewById(R.id.feedback_submit).setOnClickListener(this);
    }

    @Override
    protected void initListens() {
    }

    @Override
    protected void offLineListens() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_add_picture) {
            feedBackPresenter.addFeedbackPicture();
        } else if (v.getId() == R.id.feedback_submit) {
            feedBackPresenter.submitFeedback();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // ContentUris.parseId takes the trailing numeric id of the picked Uri, for example a
            // Uri ending in /42 gives 42. It returns -1 for a Uri with no path and throws
            // NumberFormatException if the last segment is not a number. The Item is built from
            // that id alone.
            pickedItem = new Item(ContentUris.parseId(data.getData()));
            // The activity does not add the picture itself. The presenter is told a picture was
            // chosen and can then call addFeedbackPicture.
            feedBackPresenter.refreshPictureSelect();
        }
    }

    @Override
    public void showPictureSelector() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICTURE);
    }

    @Override
    public void addFeedbackPicture() {
        // Adds whatever pickedItem holds at that moment, which is null before the first pick.
        previewAdapter.add(pickedItem);
    }

    @Override
    public List<String> getFeedbackPicturePaths() {
        // Converts each Item's content Uri back to a file path in list order. Two pictures give
        // two paths, and an empty list gives an empty list.
        List<String> paths = new ArrayList<>();
        for (Item item : pictures) {
            paths.add(PathUtils.getPath(this, item.getContentUri()));
        }
        return paths;
    }

    @Override
    public String getFeedbackContentInput() {
        // Returned untrimmed, so whitespace-only text is passed on as typed.
        return etContent.getText().toString();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }
}
