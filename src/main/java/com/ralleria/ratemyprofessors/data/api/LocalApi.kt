/*
 * Constant lookup lists: ten student tags, each pairing an id from 1 to 10 with a label, and ten
 * standing labels whose list order gives each its index.
 */
package com.ralleria.ratemyprofessors.data.api

import com.ralleria.ratemyprofessors.data.api.models.response.ApiStudentTag

val studentTags = listOf(
    ApiStudentTag(1, "Note taker"),
    ApiStudentTag(2, "Learn-by-doing"),
    ApiStudentTag(3, "Hand-raiser"),
    ApiStudentTag(4, "Team sport"),
    ApiStudentTag(5, "A-or-bust"),
    ApiStudentTag(6, "Auditory"),
    ApiStudentTag(7, "Reader"),
    ApiStudentTag(8, "C's get degrees"),
    ApiStudentTag(9, "Hard worker"),
    ApiStudentTag(10, "A little lazy")
)

val studentStandings = listOf(
    "Pre-Frosh",
    "Freshman",
    "Sophomore",
    "Junior",
    "Senior",
    "Online",
    "Masters",
    "Post-Bac",
    "PhD",
    "Alumni"
)
