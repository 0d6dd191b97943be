/*
 * Groups a professor with lists of class codes and tags.
 */
package com.ralleria.ratemyprofessors.domain.models

data class RateInfo(
    val professor: Professor,
    val classCodes: List<String>,
    val tags: List<Tag>)
