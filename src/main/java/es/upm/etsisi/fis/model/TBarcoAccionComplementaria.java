package es.upm.etsisi.fis.model;

/**
 * Ship kinds, named like the keys returned by SystemaDeBarcos.
 */
public enum TBarcoAccionComplementaria {
    /**
     * Submarino barco tiene como accion complementaria reparar
     */
    Submarino,
    Patrullero,
    Portaviones,
    Acorazado
}
