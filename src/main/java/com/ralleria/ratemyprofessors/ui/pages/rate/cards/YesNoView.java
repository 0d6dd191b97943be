/*
 * A two-choice yes/no toggle that inflates its own layout. Tapping either label pushes true or
 * false into a BehaviorRelay, colours the chosen label with the accent and sets the other to
 * inactive. getValue exposes that relay. The relay has no initial value, so subscribers receive
 * nothing until the first tap and then always the latest answer.
 */
package com.ralleria.ratemyprofessors.ui.pages.rate.cards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.ralleria.ratemyprofessors.R;

import rx.Observable;

public class YesNoView extends RelativeLayout implements View.OnClickListener {
    @BindView(R.id.yesTextView) TextView yesTextView;
    @BindView(R.id.noTextView)  TextView noTextView;

    @BindColor(R.color.colorAccent) ColorStateList accentColor;
    @BindColor(R.color.inactive)    ColorStateList normalColor;

    /**
     * Holds the latest answer and replays it to each new subscriber.
     */
    private final BehaviorRelay<Boolean> relay = BehaviorRelay.create();

    public YesNoView(Context context) {
        this(context, null);
    }

    public YesNoView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YesNoView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot true adds the layout's children directly under this RelativeLayout, which
        // is where ButterKnife later finds both labels.
        LayoutInflater.from(context).inflate(R.layout.view_yes_no, this, true);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        yesTextView.setOnClickListener(this);
        noTextView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        if (!(v instanceof TextView)) { return; }
        TextView tv = (TextView) v;
        // The labels are matched by reference; a TextView that is neither label changes nothing.
        if (tv == yesTextView) {
            relay.call(true);
            tv.setTextColor(accentColor);
            noTextView.setTextColor(normalColor);
        } else if (tv == noTextView) {
            relay.call(false);
            tv.setTextColor(accentColor);
            yesTextView.setTextColor(normalColor);
        }
    }

    public Observable<Boolean> getValue() {
        // The Observable return type exposes the answers without the relay's call method.
        return relay;
    }
}
