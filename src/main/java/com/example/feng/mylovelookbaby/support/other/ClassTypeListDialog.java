/*
 * A dialog whose whole content is a RecyclerView showing ClassTypeListAdapter in a four-column
 * grid with spacing between cells. Callers fill the adapter and attach its listeners through
 * getClassTypeAdapter, the only access the dialog gives to its list.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.feng.mylovelookbaby.support.adapter.ClassTypeListAdapter;
import com.example.frecyclerviewlibrary.decoration.SpaceDecoration;
import com.example.frecyclerviewlibrary.manager.MyGridLayoutManager;

/**
 * The course chooser of the timetable: a grid of the courses its adapter holds.
 */
public class ClassTypeListDialog extends Dialog {

    private ClassTypeListAdapter classTypeAdapter = new ClassTypeListAdapter();

    public ClassTypeListDialog(Context context) {
        super(context);
        setTitle("选择课程");
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 4));
        recyclerView.addItemDecoration(new SpaceDecoration(5));
        recyclerView.setAdapter(classTypeAdapter);
        setContentView(recyclerView);
        // Set after setContentView, so the window spans the screen width and its height wraps the
        // grid.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public ClassTypeListAdapter getClassTypeAdapter() {
        return classTypeAdapter;
    }
}
