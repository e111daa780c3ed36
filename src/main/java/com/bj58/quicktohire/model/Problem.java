/*
 * A question and its answer, filled through setters after construction; id, name and answer stay
 * null until their setter is called.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;

/**
 * One question of the help page and its answer.
 */
public class Problem implements Serializable {
    private String id;
    private String name;
    private String answer;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getName() {
        return name;
    }

    public String getAnswer() {
        return answer;
    }
}
