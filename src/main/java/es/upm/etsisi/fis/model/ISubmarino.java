/*
 * Tracks whether the submarine's one-time repair has been used.
 */
package es.upm.etsisi.fis.model;

public interface ISubmarino {
    void setReparado();
    boolean isReparado();
}
