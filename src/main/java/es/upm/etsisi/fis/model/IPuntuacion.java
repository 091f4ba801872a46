/*
 * Score record, cloned from a template and then filled in for each game.
 */
package es.upm.etsisi.fis.model;

public interface IPuntuacion {
    long getPuntos();
    IPuntuacion clonePuntuacion();

    void setPuntuacion(long puntuacion);

    void setPartidaId(Long partidaId);
}
