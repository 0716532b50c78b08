/*
 * Holds an unfinished-task count and a list of TasksBeanXX entries; accessors store and return
 * values unchanged, so the list stays null until setTasks is called.
 */
package com.welriren.myapreg.views.fragment.home.main.model;

import java.util.List;

public class HomeTaskBean {

    private int uncompleteTaskNum;
    private List<TasksBeanXX> tasks;

    public int getUncompleteTaskNum() {
        return uncompleteTaskNum;
    }

    public void setUncompleteTaskNum(int uncompleteTaskNum) {
        this.uncompleteTaskNum = uncompleteTaskNum;
    }

    public List<TasksBeanXX> getTasks() {
        return tasks;
    }

    public void setTasks(List<TasksBeanXX> tasks) {
        this.tasks = tasks;
    }


}
