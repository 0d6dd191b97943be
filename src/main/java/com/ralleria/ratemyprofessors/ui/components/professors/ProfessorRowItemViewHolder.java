/*
 * Binds one professor row: rating, name, department, save state and compare icon. The rate, save
 * and compare buttons are routed to the holder's own click handling, so the adapter can report
 * them by view id. Two factory methods create holders from item_professor or
 * item_professor_single. Both layouts feed the same fields, so each must contain every bound id.
 */
package com.ralleria.ratemyprofessors.ui.components.professors;

import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnorix.recyclerview.DataSourceAdapter;
import com.calnorix.widgets.SaveButton;
import com.ralleria.ratemyprofessors.R;
import com.ralleria.ratemyprofessors.ui.formatters.Professors;

public class ProfessorRowItemViewHolder
    extends DataSourceAdapter.ViewHolder<ProfsPresenter.RowItem> {

  /**
   * Public ids so callers can tell which button inside a row was clicked.
   */
  @IdRes public static final int ID_SAVE_BUTTON = R.id.saveButton;
  @IdRes public static final int ID_RATE_BUTTON = R.id.rateButton;
  @IdRes public static final int ID_COMPARE_BUTTON = R.id.compareButton;

  @BindView(R.id.ratingTextView)
  TextView ratingTextView;

  @BindView(R.id.professorNameTextView)
  TextView professorNameTextView;

  @BindView(R.id.departmentTextView)
  TextView departmentTextView;

  @BindView(R.id.rateButton)
  View rateButton;

  @BindView(R.id.saveButton)
  SaveButton saveButton;

  @BindView(R.id.compareButton)
  ImageView compareButton;

  @BindDrawable(R.drawable.ic_compare_add)
  Drawable compareAddDrawable;

  @BindDrawable(R.drawable.ic_compare_remove)
  Drawable compareRemoveDrawable;

  public ProfessorRowItemViewHolder(
      View view,
      DataSourceAdapter.OnItemClickListener listener,
      DataSourceAdapter.OnItemLongClickListener longClickListener) {
    super(view, listener, longClickListener);
    // Fills the @BindView and @BindDrawable fields; it must run before the listener lines below,
    // which use those fields.
    ButterKnife.bind(this, view);
    // Registering the holder as listener sends button clicks through the same handling as row
    // clicks, so ProfessorsView can pick them out with adapter.itemClicks(id).
    rateButton.setOnClickListener(this);
    saveButton.setOnClickListener(this);
    compareButton.setOnClickListener(this);
  }

  @Override
  public void bindTo(ProfsPresenter.RowItem item, boolean fullBind) {
    super.bindTo(item, fullBind);
    // The numeric rating is turned into display text by Professors.formatFloat.
    String rating = Professors.formatFloat(item.getRating());
    ratingTextView.setText(rating);

    professorNameTextView.setText(item.getName());
    departmentTextView.setText(item.getDepartment());
    // The SaveButton's saved state is what ProfessorsView later reads to split save from unsave
    // clicks.
    saveButton.setSaved(item.isSaved());

    // A professor already being compared gets the remove icon, otherwise the add icon; for
    // example, isBeingCompared() true gives compareRemoveDrawable.
    Drawable drawable = item.isBeingCompared() ? compareRemoveDrawable : compareAddDrawable;
    compareButton.setImageDrawable(drawable);
  }

  /**
   * Creator for the default row style; ProfessorsView picks it for any RowStyle other than SINGLE.
   * viewType is ignored.
   */
  public static DataSourceAdapter.ViewHolderCreator<ProfsPresenter.RowItem> doubleCreator() {
    return new DataSourceAdapter.ViewHolderCreator<ProfsPresenter.RowItem>() {
      @Override
      public ProfessorRowItemViewHolder create(
          ViewGroup parent,
          int viewType,
          DataSourceAdapter.OnItemClickListener listener,
          DataSourceAdapter.OnItemLongClickListener longClicklistener) {
        // attachToRoot is false because the RecyclerView adds the item view itself; the parent
        // only supplies layout params.
        View itemView =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_professor, parent, false);
        return new ProfessorRowItemViewHolder(itemView, listener, longClicklistener);
      }
    };
  }

  /**
   * Same as doubleCreator but inflates item_professor_single.
   */
  public static DataSourceAdapter.ViewHolderCreator<ProfsPresenter.RowItem> singleCreator() {
    return new DataSourceAdapter.ViewHolderCreator<ProfsPresenter.RowItem>() {
      @Override
      public ProfessorRowItemViewHolder create(
          ViewGroup parent,
          int viewType,
          DataSourceAdapter.OnItemClickListener listener,
          DataSourceAdapter.OnItemLongClickListener longClicklistener) {
        View itemView =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_professor_single, parent, false);
        return new ProfessorRowItemViewHolder(itemView, listener, longClicklistener);
      }
    };
  }
}
