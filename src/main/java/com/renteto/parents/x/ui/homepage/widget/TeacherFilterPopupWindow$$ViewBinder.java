/*
 * Binds the teacher filter popup: a counter view, a sex group of three check boxes and a
 * teaching-years group of five, each group collected in layout order into a list. Clicks from
 * those eight boxes and from the reset and sure buttons all go to a single target.onClick. unbind
 * clears only the three fields and leaves the listeners on the views.
 */
package com.renteto.parents.x.ui.homepage.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;
import android.widget.CheckBox;
import com.renteto.parents.x.R;

// Binds the views and clicks of TeacherFilterPopupWindow by id.
public class TeacherFilterPopupWindow$$ViewBinder<T extends com.renteto.parents.x.ui.homepage.widget.TeacherFilterPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacherCounter, "field 'teacherCounter'");
    target.teacherCounter = finder.castView(view, R.id.teacherCounter, "field 'teacherCounter'");
    // Finder.listOf keeps argument order, so in sex index 0 is the ignore box, 1 is male and 2 is
    // female. Code that indexes this list depends on that order.
    target.sex = Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.ignore, "field 'sex'"),
        finder.<CheckBox>findRequiredView(source, R.id.male, "field 'sex'"),
        finder.<CheckBox>findRequiredView(source, R.id.female, "field 'sex'"));
    // Index 0 is the ignore-teaching-year box, followed by the four year bands in ascending order
    // at indices 1 to 4; for example, years.get(2) is the 5-to-10 box.
    target.years = Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.ignoreTeachingYear, "field 'years'"),
        finder.<CheckBox>findRequiredView(source, R.id.year1To5, "field 'years'"),
        finder.<CheckBox>findRequiredView(source, R.id.year5To10, "field 'years'"),
        finder.<CheckBox>findRequiredView(source, R.id.year10To15, "field 'years'"),
        finder.<CheckBox>findRequiredView(source, R.id.yearOver15, "field 'years'"));
    // The ignore box is looked up again only to get its listener; it is the same view already held
    // in sex. Because all ten clicks share onClick, that method must tell the source apart by the
    // view's id.
    view = finder.findRequiredView(source, R.id.ignore, "method 'onClick'");
    // With ButterKnife's debouncing listener, a tap that arrives before the previous debounced
    // click's posted re-enable has run is ignored, even if it lands on another button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.male, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.female, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ignoreTeachingYear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year1To5, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year5To10, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.year10To15, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yearOver15, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // reset and sure have no fields; they are reached only through these listeners, so their ids
    // only need to exist in the layout.
    view = finder.findRequiredView(source, R.id.reset, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The sex and years fields are set to null rather than emptied, so a list someone else still
   * holds keeps its check boxes.
   */
  @Override
  public void unbind(T target) {
    target.teacherCounter = null;
    target.sex = null;
    target.years = null;
  }
}
