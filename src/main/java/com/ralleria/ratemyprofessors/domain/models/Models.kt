package com.ralleria.ratemyprofessors.domain.models

import com.calnorix.utilities.Lists

/**
 * Used to see if the new comparison is from saving the previous comparison
 */
fun couldBeTheSame(old: Comparison?, now: Comparison?) = old != null && now != null && !old.isSaved && now.isSaved && Lists.haveSameItems(old.professors, now.professors)
