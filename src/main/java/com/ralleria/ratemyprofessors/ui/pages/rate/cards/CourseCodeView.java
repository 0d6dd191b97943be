/*
 * Wraps a course-code autocomplete field and an online-course checkbox, and exposes what the user
 * enters as RxJava streams. ButterKnife binds both child views in onFinishInflate. The stream
 * getters and setClassCodes rely on those fields, so they should run only after inflation
 * finishes. Each getter builds a fresh observable over its widget rather than keeping state in the
 * view.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate.cards;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.infrastructure.rx.RxMappers;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.ralleria.ratemyprofessors.R;

import java.util.List;

import rx.Observable;

public class CourseCodeView extends ConstraintLayout {

    @BindView(R.id.courseCodeEditText) AutoCompleteTextView courseCodeEditText;
    @BindView(R.id.tookOnlineCheckBox) CheckBox tookOnlineCheckBox;

    public CourseCodeView(Context context) {
        super(context);
    }

    public CourseCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the two @BindView fields from the inflated children; until this runs they are
        // null.
        ButterKnife.bind(this);
    }

    public Observable<String> getCourseCode() {
        // RxBinding emits the field's current text, possibly empty, on subscription and then on
        // every edit.
        return RxTextView.textChanges(courseCodeEditText)
                .map(CharSequence::toString);
    }

    /**
     * Emits only when focus leaves the field, as a signal that typing is done; gaining focus is
     * filtered out and the boolean is dropped.
     */
    public Observable<Void> getFinishedEnteringCourseCode() {
        return RxView.focusChanges(courseCodeEditText)
                .filter(hasFocus -> !hasFocus)
                .map(RxMappers.toVoid());
    }

    /**
     * Emits the current checked state on subscription, then each toggle.
     */
    public Observable<Boolean> getTakenOnline() {
        return RxCompoundButton.checkedChanges(tookOnlineCheckBox);
    }

    public void setClassCodes(List<String> classCodes) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.item_course_code_suggestion,
                classCodes);
        courseCodeEditText.setAdapter(adapter);
        // A threshold of 1 shows suggestions after the first typed character; each call replaces
        // the previous adapter.
        courseCodeEditText.setThreshold(1);
    }

}
