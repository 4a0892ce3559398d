package com.brarotro.conversations.sdk.internal.converters;

import com.brarotro.conversations.sdk.internal.api.models.people.PeopleResponse;
import com.brarotro.conversations.sdk.models.people.Person;

/**
 * Converts people service responses into SDK models.
 */
public interface Codec {
    Person convertToPerson(PeopleResponse response);
}
