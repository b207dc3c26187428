/*
 * Shows a family's students as widget_child rows through ChildVH, in one of two modes fixed at
 * construction. When selectable, each row is only checked or unchecked by comparing its id with
 * selectedStudent. Otherwise, the row's default-child control reports taps to the
 * ChildSelectListener. setDefaultStudent and updateSelectedStudent change the shared list or the
 * selection and then call notifyDataSetChanged, so the change appears on the next bind.
 */
package com.renteto.parents.jerryschool.ui.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;

import com.renteto.parents.api.response.StudentsResponse;
import com.renteto.parents.common.adapter.BaseListAdapter;
import com.renteto.parents.common.adapter.BaseViewHolder2;
import com.renteto.parents.jerryschool.R;
import com.renteto.parents.jerryschool.ui.mine.adapter.viewholder.ChildVH;

import java.util.List;

public class ChildAdapter extends BaseListAdapter {

    public interface ChildSelectListener {
        void onStudentSelected(StudentsResponse.Student student);
    }

    /**
     * Chooses between check-mark mode and tap-reporting mode in bindChildViewHolder.
     */
    private boolean selectable;
    private ChildSelectListener listener;
    /**
     * May be null; isSelectedStudent then returns false for every row.
     */
    private StudentsResponse.Student selectedStudent;

    @Override
    protected BaseViewHolder2 createViewHolder(LayoutInflater inflater, int viewType) {
        return createChildViewHolder(inflater, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder2 baseViewHolder, int position) {
        bindChildViewHolder((ChildVH) baseViewHolder, position);
    }

    public ChildAdapter(List<StudentsResponse.Student> students, boolean selectable, StudentsResponse.Student selectedStudent, final ChildSelectListener listener) {
        super(students);
        this.selectable = selectable;
        this.selectedStudent = selectedStudent;
        this.listener = listener;
    }

    protected ChildVH createChildViewHolder(LayoutInflater inflater, int viewType) {
        View root = inflater.inflate(R.layout.widget_child, null);
        return new ChildVH(root);
    }

    protected void bindChildViewHolder(ChildVH holder, final int position) {
        StudentsResponse.Student student = (StudentsResponse.Student) getItem(position);
        holder.bind(student, position);
        if (selectable) {
            holder.setChecked(isSelectedStudent(position));
        } else {
            // In non-selectable mode this is the only click target wired here, and the student is
            // read again by position at click time.
            holder.defaultChildTagChecker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStudentSelected((StudentsResponse.Student) getItem(position));
                    }
                }
            });
        }
    }

    private boolean isSelectedStudent(int position) {
        StudentsResponse.Student student = (StudentsResponse.Student) getItem(position);
        // Any exception, such as from a null selectedStudent or a null id, counts as not selected.
        try {
            return selectedStudent.id.equals(student.id);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 仅仅是更新列表UI，不会触发任何事件
     */
    public void setDefaultStudent(StudentsResponse.Student defaultStudent) {
        if (defaultStudent == null) {
            return;
        }
        // Example with ids A, B, C and a default of B: the B entry is replaced at the same index
        // by the passed object, and A and C get is_default "0". The passed object's own is_default
        // is left as given.
        for (int i = 0; i < items.size(); i++) {
            if (((StudentsResponse.Student) items.get(i)).id.equals(defaultStudent.id)) {
                items.remove(i);
                items.add(i, defaultStudent);
            } else {
                ((StudentsResponse.Student) items.get(i)).is_default = "0";
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Switches the selection only if the student's id is in the list; otherwise the current
     * selection stays. Exceptions from a null student or id are swallowed, and the loop moves on
     * to the next item.
     */
    public void updateSelectedStudent(StudentsResponse.Student selectedStudent) {
        for (int i = 0; i < items.size(); i++) {
            try {
                if (((StudentsResponse.Student) items.get(i)).id.equals(selectedStudent.id)) {
                    this.selectedStudent = selectedStudent;
                    notifyDataSetChanged();
                    break;
                }
            } catch (Exception e) {
            }
        }

    }


}
