/*
 * Declares the assisted factory type that builds a PersonalizationWorker from a caller-supplied
 * Context and WorkerParameters.
 */
package com.brarotro.conversations.app.services.personalization;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PersonalizationWorker_AssistedFactory extends WorkerAssistedFactory<PersonalizationWorker> {
}
