/*
 * A single shared instance with no state, so only its type carries meaning.
 */
package com.ralleria.ratemyprofessors.domain.events

object UnauthorizedEvent
