/*
 * Membership checks that match by id only; an empty list always gives false.
 */
package com.ralleria.ratemyprofessors.domain.models

fun containsProfessor(profs: List<Professor>, prof: Professor) = profs.any { it.id == prof.id }
fun containsDepartment(departments: List<Department>, department: Department) = departments.any { it.id == department.id }
