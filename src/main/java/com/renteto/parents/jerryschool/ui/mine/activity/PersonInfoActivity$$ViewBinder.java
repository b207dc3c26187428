/*
 * Connects the personal-info screen to its layout. Eight display views, an avatar image and seven
 * text views, are found and stored on the activity. Seven container rows are wired so that a tap
 * on any of them calls the activity's single onClick with the tapped view, and the activity tells
 * the rows apart by id. The phone number view has no container and gets no click handler. Every
 * lookup is required, so a missing id makes the bind fail.
 */
package com.renteto.parents.jerryschool.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renteto.parents.jerryschool.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personHead, "field 'personHead'");
    target.personHead = finder.castView(view, R.id.personHead, "field 'personHead'");
    view = finder.findRequiredView(source, R.id.personName, "field 'personName'");
    target.personName = finder.castView(view, R.id.personName, "field 'personName'");
    view = finder.findRequiredView(source, R.id.personRealName, "field 'personRealName'");
    target.personRealName = finder.castView(view, R.id.personRealName, "field 'personRealName'");
    view = finder.findRequiredView(source, R.id.personSex, "field 'personSex'");
    target.personSex = finder.castView(view, R.id.personSex, "field 'personSex'");
    view = finder.findRequiredView(source, R.id.personBirthday, "field 'personBirthday'");
    target.personBirthday = finder.castView(view, R.id.personBirthday, "field 'personBirthday'");
    view = finder.findRequiredView(source, R.id.personAddress, "field 'personAddress'");
    target.personAddress = finder.castView(view, R.id.personAddress, "field 'personAddress'");
    view = finder.findRequiredView(source, R.id.personTrade, "field 'personTrade'");
    target.personTrade = finder.castView(view, R.id.personTrade, "field 'personTrade'");
    view = finder.findRequiredView(source, R.id.mobilePhone, "field 'mobilePhone'");
    target.mobilePhone = finder.castView(view, R.id.mobilePhone, "field 'mobilePhone'");
    // Butter Knife's DebouncingOnClickListener lets one click through and ignores further clicks
    // that arrive before the main thread has finished with it. This keeps a quick double tap from
    // opening two screens or popups.
    view = finder.findRequiredView(source, R.id.personHeadContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining containers repeat the same pattern. The view passed on is the container
    // itself, so onClick must switch on container ids, not on the ids of the text views inside
    // them.
    view = finder.findRequiredView(source, R.id.personNameContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personRealNameContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personSexContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personBirthdayContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personAddressContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.personTradeContainer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eight view fields are reset. The containers were never stored on the activity, so
    // unbind has nothing of theirs to clear.
    target.personHead = null;
    target.personName = null;
    target.personRealName = null;
    target.personSex = null;
    target.personBirthday = null;
    target.personAddress = null;
    target.personTrade = null;
    target.mobilePhone = null;
  }
}
