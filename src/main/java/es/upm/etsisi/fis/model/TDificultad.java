package es.upm.etsisi.fis.model;

/**
 * Difficulty levels for the algorithm, FACIL to DIFICIL.
 */
public enum TDificultad {
    /**
     * FACIL dificultad que tendra el algoritmo
     */
    FACIL,
    /**
     * NORMAL dificultad que tendra el algoritmo
     */
    NORMAL,
    /**
     * DIFICIL dificultad que tendra el algoritmo
     */
    DIFICIL
}
