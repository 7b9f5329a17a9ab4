// Stand-in for firebase-components' ComponentRegistrar: the components it hands out are the tree's ComponentDef, whose parts the code reads.
package com.google.firebase.components;

import java.util.List;

/** A Firebase library's registrar: the component definitions (unnamed.ComponentDef) it contributes. */
public interface ComponentRegistrar {
    List getComponents();
}
