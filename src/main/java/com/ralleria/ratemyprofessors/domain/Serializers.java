/*
 * Static holder that creates the ProfessorFull serializer on first request and returns that same
 * instance afterwards; the private constructor blocks instantiation.
 */
package com.ralleria.ratemyprofessors.domain;

import com.calnorix.infrastructure.Serializer;
import com.ralleria.ratemyprofessors.domain.models.ProfessorFull;

public class Serializers {

    private static Serializer<ProfessorFull> profFullSerializer;

    private Serializers() {
    }

    public static Serializer<ProfessorFull> getProfessorFullSerializer() {
        // Null only before the first call; after that the stored serializer is returned.
        if (profFullSerializer == null) {
            profFullSerializer = Serializer.with(ProfessorFull.class);
        }
        return profFullSerializer;
    }
}
