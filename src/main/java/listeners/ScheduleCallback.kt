package listeners

interface ScheduleCallback
