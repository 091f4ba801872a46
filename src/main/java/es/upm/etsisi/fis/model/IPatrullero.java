/*
 * Tracks whether the patrol boat's one-time row reveal has been used.
 */
package es.upm.etsisi.fis.model;

public interface IPatrullero {

    void setPatrullado();
    boolean isPatrullado();
}
