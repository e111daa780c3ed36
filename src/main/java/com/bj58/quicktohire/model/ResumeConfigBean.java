/*
 * Serializable list of optional resume items, each with name, text, a type code and id-name
 * choices.
 */
package com.bj58.quicktohire.model;

import java.io.Serializable;
import java.util.List;

public class ResumeConfigBean implements Serializable{

    public List<Item> optionalItems;

    /**
     * Non-static, so each holds its enclosing bean.
     */
    public class IdName  implements Serializable{
        public String id;
        public String name;
    }

    public class Item  implements Serializable{
        public String name;
        public String text;
        public int type;
        public List<IdName> values;
    }

}
