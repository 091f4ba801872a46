package es.upm.etsisi.fis.model;

import es.upm.etsisi.fis.vista.VistaControladoraPartida;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import lombok.Getter;

/**
 * The human player. Every question and every answer goes through its view.
 */
public class Usuario implements IJugador {

    @Getter private String nombre;
    @Getter private List<IMovimiento> movimientos;
    @Getter private List<IPuntuacion> puntuaciones;
    private final VistaControladoraPartida vista;

    public Usuario(String nombre, VistaControladoraPartida vista) {
        this.nombre = nombre;
        this.vista = vista;
        this.movimientos = new LinkedList<>();
        this.puntuaciones = new ArrayList<>();
    }

    /**
     * Only S, in either case, accepts. The amount is shown unless it is -1.
     */
    @Override
    public boolean aceptarAccionComplementaria(TBarcoAccionComplementaria tipoBarcoAccionComplementaria, int cantidadDisponible) {
        String pregunta = "¿Usar la acción de " + tipoBarcoAccionComplementaria + "?";
        if (cantidadDisponible != -1) {
            pregunta += " Disponibles: " + cantidadDisponible;
        }
        vista.printMessage(pregunta + " (S/N)");
        return vista.seleccionaAccionParaRealizar().equalsIgnoreCase("S");
    }

    /**
     * Asks for a row and a column from 0 to 9 on one line, such as "3 4", until it gets them.
     */
    @Override
    public int[] realizaTurno(char[][] tableroOpuesto) {
        while (true) {
            vista.printMessage(nombre + ", introduce fila y columna (0-9), por ejemplo: 3 4");
            String linea = vista.seleccionaAccionParaRealizar().trim();
            if (linea.matches("[0-9]\\s+[0-9]")) {
                return new int[]{linea.charAt(0) - '0', linea.charAt(linea.length() - 1) - '0'};
            }
            vista.printError("Casilla incorrecta: escribe fila y columna entre 0 y 9");
        }
    }

    @Override
    public void addMovimiento(IMovimiento movIn) {
        movimientos.add(movIn);
    }

    @Override
    public void addPuntuacion(IPuntuacion punIn) {
        puntuaciones.add(punIn);
    }
}
