/*
 * View contract for feedback: supplies the typed text and chosen picture paths, opens the picture
 * selector and closes the screen.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

import java.util.List;

public interface IFeedBackPage extends BasePage{
    void showPictureSelector();

    void back();

    String getFeedbackContentInput();

    List<String> getFeedbackPicturePaths();

    void addFeedbackPicture();
}
