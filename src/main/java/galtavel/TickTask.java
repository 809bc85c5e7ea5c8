package galtavel;

import java.util.TimerTask;

import galtavel.jobs.timer.RecurringTaskGenerator;

/**
 * TimerTask, die periodisch das Erzeugen von Aufgaben anstösst.
 */
final class TickTask extends TimerTask {
    /**
     * Each run builds a new RecurringTaskGenerator on the Timer's single thread, so a long run
     * delays later ticks.
     */
    final AppController app;
    /**
     * Initialisiert die Tick-Aufgabe mit Zugriff auf den Controller.
     * @param app Hauptanwendungssteuerung für die Task-Generierung
     */
    TickTask(AppController app) { this.app = app; }
    /**
     * Ruft bei jedem Ticker-Durchlauf den Task-Generator auf.
     */
    @Override
    public void run() { new RecurringTaskGenerator(app).generateTasks(); }
}
