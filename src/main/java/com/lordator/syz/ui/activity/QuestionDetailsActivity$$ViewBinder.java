/*
 * Connects QuestionDetailsActivity's @BindView fields and its @OnClick handler to the inflated
 * layout through ButterKnife. bind hands all the work to InnerUnbinder, whose constructor looks up
 * each id through the Finder, casts the view to the field's type and assigns it on the activity.
 * Six of the views also get a click listener that forwards to target.onClick. The unbinder keeps
 * those six views so that unbind can detach their listeners after it has nulled every activity
 * field. After unbind, the bindings cannot be cleared a second time.
 */
package com.lordator.syz.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordator.syz.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T may be QuestionDetailsActivity or a subclass of it, so a subclass can reuse these bindings
 * unchanged.
 */
public class QuestionDetailsActivity$$ViewBinder<T extends QuestionDetailsActivity> implements ViewBinder<T> {
  /**
   * finder and source decide where each id is searched. No lookup is deferred: every view is bound
   * before this returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QuestionDetailsActivity> implements Unbinder {
    /**
     * Holds the activity until unbind. Setting it to null afterwards is what marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * Each of these six fields keeps its own reference to a clickable view, so unbind can remove
     * the listener even after the matching activity field has been set to null.
     */
    private View ivTopBackView;

    private View tvRightView;

    private View ivQdetailsDtCommitView;

    private View rlPatientInfoView;

    private View rlContentView;

    private View btnSendView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView fails with an IllegalStateException when the id is absent from the
      // layout. The description string names both the field and the method in that error.
      view = finder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onClick'");
      // castView converts the view to the type declared on the activity field, here an ImageView.
      // A type mismatch is reported with the field description.
      target.ivTopBack = finder.castView(view, R.id.iv_top_back, "field 'ivTopBack'");
      ivTopBackView = view;
      // The debouncing listener ignores further clicks until the current one has been dispatched,
      // so a quick double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views that have no click handler are looked up and cast in a single findRequiredViewAsType
      // call.
      target.tvTopTitle = finder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
      tvRightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The class argument must match the field's declared type, CircleImageView, or binding
      // fails.
      target.ivQdetailsPatientHead = finder.findRequiredViewAsType(source, R.id.iv_qdetails_patient_head, "field 'ivQdetailsPatientHead'", CircleImageView.class);
      target.tvQdetailsPtSex = finder.findRequiredViewAsType(source, R.id.tv_qdetails_pt_sex, "field 'tvQdetailsPtSex'", TextView.class);
      target.tvQdetailsPtAge = finder.findRequiredViewAsType(source, R.id.tv_qdetails_pt_age, "field 'tvQdetailsPtAge'", TextView.class);
      target.lvQdetailsList = finder.findRequiredViewAsType(source, R.id.lv_qdetails_list, "field 'lvQdetailsList'", ListView.class);
      view = finder.findRequiredView(source, R.id.iv_qdetails_dt_commit, "field 'ivQdetailsDtCommit' and method 'onClick'");
      target.ivQdetailsDtCommit = finder.castView(view, R.id.iv_qdetails_dt_commit, "field 'ivQdetailsDtCommit'");
      ivQdetailsDtCommitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llQuestionInfo = finder.findRequiredViewAsType(source, R.id.ll_question_info, "field 'llQuestionInfo'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.rl_patient_info, "field 'rlPatientInfo' and method 'onClick'");
      target.rlPatientInfo = finder.castView(view, R.id.rl_patient_info, "field 'rlPatientInfo'");
      rlPatientInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent' and method 'onClick'");
      // The same castView call works for a RelativeLayout field because the cast target is
      // inferred from the assignment.
      target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
      rlContentView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llReply = finder.findRequiredViewAsType(source, R.id.ll_reply, "field 'llReply'", LinearLayout.class);
      target.etReply = finder.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
      target.cbQdetails = finder.findRequiredViewAsType(source, R.id.cb_qdetails, "field 'cbQdetails'", CheckBox.class);
      target.llReply2 = finder.findRequiredViewAsType(source, R.id.ll_reply2, "field 'llReply2'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
      target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
      btnSendView = view;
      // All six listeners call the same target.onClick, which then tells the views apart by getId.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llInfo = finder.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
      target.llQdetailsGroup = finder.findRequiredViewAsType(source, R.id.ll_qdetails_group, "field 'llQdetailsGroup'", LinearLayout.class);
      target.tvTizhong = finder.findRequiredViewAsType(source, R.id.tv_tizhong, "field 'tvTizhong'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is cleared here, so the activity keeps no views
      // once it is unbound.
      target.ivTopBack = null;
      target.tvTopTitle = null;
      target.tvRight = null;
      target.ivQdetailsPatientHead = null;
      target.tvQdetailsPtSex = null;
      target.tvQdetailsPtAge = null;
      target.lvQdetailsList = null;
      target.ivQdetailsDtCommit = null;
      target.llQuestionInfo = null;
      target.rlPatientInfo = null;
      target.rlContent = null;
      target.llReply = null;
      target.etReply = null;
      target.cbQdetails = null;
      target.llReply2 = null;
      target.btnSend = null;
      target.llInfo = null;
      target.llQdetailsGroup = null;
      target.tvTizhong = null;

      // The listeners capture target, so they are removed before the view references are dropped.
      ivTopBackView.setOnClickListener(null);
      ivTopBackView = null;
      tvRightView.setOnClickListener(null);
      tvRightView = null;
      ivQdetailsDtCommitView.setOnClickListener(null);
      ivQdetailsDtCommitView = null;
      rlPatientInfoView.setOnClickListener(null);
      rlPatientInfoView = null;
      rlContentView.setOnClickListener(null);
      rlContentView = null;
      btnSendView.setOnClickListener(null);
      btnSendView = null;

      // Nulling target last makes later unbind calls fail the check at the top.
      this.target = null;
    }
  }
}
