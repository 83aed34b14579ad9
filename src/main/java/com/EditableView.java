package com;

/**
 * A view on the editing frame that has an edit mode.
 */
public interface EditableView {
    void setInEdit(boolean inEdit);
}
