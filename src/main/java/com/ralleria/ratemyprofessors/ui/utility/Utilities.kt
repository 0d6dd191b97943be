package com.ralleria.ratemyprofessors.ui.utility

import android.view.ViewGroup
import android.widget.CheckBox
import com.calnorix.widgets.utility.Views
import com.ralleria.ratemyprofessors.domain.models.Department

// /////////////////////////////////////////////////////////////////////////////
//  Checkbox Containers
// /////////////////////////////////////////////////////////////////////////////

/**
 * Given a container (e.g. vertical LinearLayout), return the text of each
 * of its immediate CheckBox children that is currently checked.
 */
fun selectedClassesFromCheckboxContainer(container: ViewGroup): List<String> {
    return Views.immediateChildren(container, CheckBox::class.java)
        .filter { it.isChecked }
        .map { it.text.toString() }
}

/**
 * Given a container (e.g. vertical LinearLayout), return the Department tag
 * of each of its immediate CheckBox children that is currently checked. The
 * checkboxes need to be tagged with a Department object for this function to work.
 */
fun selectedDepartmentsFromCheckboxContainer(container: ViewGroup): List<Department> {
    // Only checked boxes are cast, so unchecked boxes may carry any tag. A checked box whose tag
    // is missing or not a Department makes this cast throw, failing the whole call.
    return Views.immediateChildren(container, CheckBox::class.java)
        .filter { it.isChecked }
        .map { it.tag as Department }
}
