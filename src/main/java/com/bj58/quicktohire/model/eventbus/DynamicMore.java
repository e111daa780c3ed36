package com.bj58.quicktohire.model.eventbus;

import com.bj58.quicktohire.model.DynamicBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the list of DynamicBean items can be passed as one payload; DynamicBean must be
 * serializable too.
 */
public class DynamicMore implements Serializable {
    public List<DynamicBean> list;
}
