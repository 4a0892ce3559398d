/*
 * Maps a PeopleResponse to a Person by passing eighteen of its getters, in constructor order,
 * straight through with no checks or defaults.
 */
package com.brarotro.conversations.sdk.internal.converters;

import com.brarotro.conversations.sdk.internal.api.models.people.PeopleResponse;
import com.brarotro.conversations.sdk.models.people.Person;

/**
 * Copies the single-person fields of a people response into a Person, field by field.
 */
public final class DefaultCodec implements Codec {
    @Override
    public Person convertToPerson(PeopleResponse response) {
        // Arguments are positional, so adding or reordering a Person field means updating this
        // list to match; a null response throws NullPointerException on the first getter.
        return new Person(
                response.getId(),
                response.getCreatedAt(),
                response.getModifiedAt(),
                response.getFirstName(),
                response.getMiddleName(),
                response.getLastName(),
                response.getGender(),
                response.getAddress(),
                response.getCity(),
                response.getCountry(),
                response.getBirthDate(),
                response.getContactInformation(),
                response.getProfilePicture(),
                response.getExternalId(),
                response.getOrigin(),
                response.getModifiedFrom(),
                response.getTags(),
                response.getCustomAttributes());
    }
}
