package net.elronia.mentorme.data.model.api;

/**
 * Result of a session rating; the rating dialogs read only the response's status and message,
 * so no field of it is used.
 */
public class RatingModel {
}
