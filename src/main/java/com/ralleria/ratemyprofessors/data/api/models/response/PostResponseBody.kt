/*
 * Declares a single stateless object with no members or data.
 */
package com.ralleria.ratemyprofessors.data.api.models.response

object PostResponseBody
