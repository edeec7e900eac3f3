package com.zalberio.beans.layercontrol;

import java.util.EventObject;

/**
 * An event of the Layer Control. The id tells what happened: 100 order, 102
 * appearance, 103 up, 104 down, 105 OK, 106 cancel, 107 add, 108 remove, 109
 * selection, 110 apply, 111 display, 112 label, 113 theme list, 115 edit, 200 apply
 * finished, 300 map layers changed outside the control.
 */
public class LayerControlEvent extends EventObject
{
    private int id;

    public LayerControlEvent(Object source, int id)
    {
        super(source);
        this.id = id;
    }

    public int getID()
    {
        return id;
    }
}
